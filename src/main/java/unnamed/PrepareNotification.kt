package unnamed

import android.app.Notification

/**
 * Readies a local notification before it is posted: it counts as one on the app icon's badge.
 */
fun prepareNotification(notification: Notification): Notification = notification.apply { number = 1 }
