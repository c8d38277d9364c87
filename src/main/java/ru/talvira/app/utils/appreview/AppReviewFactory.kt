/*
 * Picks a review helper from whichever store services the device reports, and combines them when
 * more than one is present.
 */
package ru.talvira.app.utils.appreview

import android.app.Activity
import ru.talvira.app.service.isPlayServicesAvailable
import ru.talvira.app.service.isRuStoreServicesAvailable

class AppReviewFactory(private val activity: Activity) {
    /**
     * Rebuilt on every read, so availability is rechecked each time; when both services are
     * present, RuStore comes first in the list.
     */
    val helper: AppReviewHelper
        get() {
            val helpers = ArrayList<AppReviewHelper>()
            if (activity.isRuStoreServicesAvailable()) helpers.add(RuStoreAppReviewHelper(activity))
            if (activity.isPlayServicesAvailable()) helpers.add(PlayAppReviewHelper(activity))
            return when(helpers.size) {
                0 -> NoAppReviewHelper
                1 -> helpers.single()
                else -> SmartAppReviewHelper(helpers)
            }
        }
}
