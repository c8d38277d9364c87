/*
 * Asks every wrapped helper in turn, in list order, on the default dispatcher, and reports whether
 * any of them succeeded.
 */
package ru.talvira.app.utils.appreview

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SmartAppReviewHelper(private val helpers: List<AppReviewHelper>): AppReviewHelper {
    override suspend fun requestReview() = withContext(Dispatchers.Default) {
        var success = false
        for (helper in helpers) {
            try {
                val result = helper.requestReview()
                // One success is enough, but later helpers are still asked, so more than one
                // dialog may be requested.
                if (result) success = true
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // a failing helper counts as not shown; the others are still asked
            }
        }
        success
    }
}
