package unnamed

object StringHelpers {
    /**
     * Trims and collapses runs of whitespace to one space; a blank text gives null.
     */
    @JvmStatic
    fun normalizeQuery(text: String): String? = text.trim().replace(Regex("\\s+"), " ").takeIf { it.isNotEmpty() }
}
