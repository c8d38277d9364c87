package unnamed

class SuggestionsBlock2(
    val suggestions: List<String>,
) : BlockContent {

    /**
     * Equality depends only on the suggestions list, which matches hashCode, whose other term is
     * the constant 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SuggestionsBlock2) {
            return false
        }
        return suggestions == other.suggestions
    }

    // The title resource id is always 0 and still takes part in the hash
    override fun hashCode(): Int {
        return 0.hashCode() * 31 + suggestions.hashCode()
    }

    override fun toString(): String {
        return "SuggestionsBlock(titleResId=0, suggestions=$suggestions)"
    }
}
