/*
 * Wraps a Review so it can take part in a ListItem list.
 */
package unnamed

data class ReviewItem(
    val review: Review,
) : ListItem
