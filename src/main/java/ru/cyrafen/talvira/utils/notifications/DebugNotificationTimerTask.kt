/*
 * A timer task that posts to the service's main-thread handler and shows two test order
 * notifications with indices 0 and 1, so neither replaces the other.
 */
package ru.cyrafen.talvira.utils.notifications

import android.util.Log

import java.util.TimerTask

class DebugNotificationTimerTask(
    private val service: DebugNotificationService
) : TimerTask() {

    override fun run() {
        service.handler.post {
            service.buildNotification("1418", 0)
            service.buildNotification("2766", 1)
            Log.v("DebugNS", "Debug notification service fired a notification")
        }
    }

}
