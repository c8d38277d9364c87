// Stand-in for ru.rustore.sdk:review (not served by the registry). There is no store to rate the app in, so a review
// is never available: requestReviewFlow fails and nothing is shown.
package ru.rustore.sdk.review

import android.content.Context
import ru.rustore.sdk.core.tasks.Task
import ru.rustore.sdk.review.model.ReviewInfo

class RuStoreReviewManager internal constructor() {
    fun requestReviewFlow(): Task<ReviewInfo> =
        Task<ReviewInfo>().also { it.setException(IllegalStateException("No review is available")) }

    fun launchReviewFlow(reviewInfo: ReviewInfo): Task<Unit> =
        Task<Unit>().also { it.setException(IllegalStateException("No review is available")) }
}

object RuStoreReviewManagerFactory {
    @JvmStatic
    fun create(context: Context): RuStoreReviewManager = RuStoreReviewManager()
}
