/*
 * Holds an original p60, a swappable substitution, which one shows, and a cached layout.
 */
package unnamed

data class TextSubstitutionValue(
    val original: p60,
    var substitution: p60,
    var isShowingSubstitution: Boolean = false,
    var layoutCache: s87? = null
)
