/*
 * Maps the item of one review to null and leaves every other element as it is.
 */
package ru.talvira.app.screens.profile

class ReviewRemovalTransform(private val reviewId: Long)
    : (Any) -> Any? {

    override fun invoke(value: Any): Any? {
        return if (value is ReviewItem<*> && value.review.reviewId == reviewId) null else value
    }
}
