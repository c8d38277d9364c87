/*
 * Content state carrying banner and category lists, compared by value.
 */
package unnamed

data class Content(
    val banners: List<*>,
    val categories: List<*>
) : ContentState
