/*
 * Helper used when no store service exists; always reports success.
 */
package ru.talvira.app.utils.appreview

object NoAppReviewHelper: AppReviewHelper {
    override suspend fun requestReview() = true
}
