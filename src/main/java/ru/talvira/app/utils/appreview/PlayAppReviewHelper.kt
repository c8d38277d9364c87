/*
 * Requests Play review info and, on success, launches the rating dialog over the given activity.
 */
package ru.talvira.app.utils.appreview

import android.app.Activity
import android.util.Log
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.tasks.await
import ru.talvira.app.utils.reportWarningWithThrowable

class PlayAppReviewHelper(private val activity: Activity) : AppReviewHelper {
    override suspend fun requestReview(): Boolean {
        Log.i("PlayAppReview", "Request to show rate dialog")
        val manager = ReviewManagerFactory.create(activity)
        // Set in the completion listener; true means review info arrived, not that the dialog
        // appeared.
        var canShowRate = false
        val task = manager.requestReviewFlow()
        task.addOnCompleteListener {
            if (it.isSuccessful) {
                Log.i("PlayAppReview", "Can show app rating dialog")
                val reviewInfo = it.result
                canShowRate = true
                manager.launchReviewFlow(activity, reviewInfo)
            } else reportWarningWithThrowable(it.exception, "Failed to start request review flow")
        }
        // This await throws the task's exception when the task failed, so failure propagates
        // instead of returning false.
        task.await()
        return canShowRate
    }
}
