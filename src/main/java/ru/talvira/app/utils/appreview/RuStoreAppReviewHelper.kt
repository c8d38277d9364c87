/*
 * Requests review info from RuStore and, on success, launches its rating dialog.
 */
package ru.talvira.app.utils.appreview

import android.app.Activity
import android.util.Log
import ru.rustore.sdk.review.RuStoreReviewManagerFactory
import ru.talvira.app.utils.reportWarningWithThrowable

class RuStoreAppReviewHelper(private val activity: Activity) : AppReviewHelper {
    override suspend fun requestReview(): Boolean {
        Log.i("RuStoreAppReview", "Request to show rate dialog")
        val manager = RuStoreReviewManagerFactory.create(activity)
        // Set only by the success listener; true means launching was attempted, not that the user
        // rated.
        var canShowRate = false
        val task = manager.requestReviewFlow()
        task.addOnSuccessListener {
            Log.i("RuStoreAppReview", "Can show app rating dialog")
            canShowRate = true
            manager.launchReviewFlow(it)
        }.addOnFailureListener {
            reportWarningWithThrowable(it, "Failed to start request review flow")
        }
        task.await()
        return canShowRate
    }
}
