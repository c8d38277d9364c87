/*
 * Click handler for NotificationRequestScreen. Mode 0 logs a skip event and calls
 * requestNotificationPermission. Any other mode logs an agree tap, then calls
 * requestNotificationPermission when POST_NOTIFICATIONS is already held, or otherwise starts the
 * screen's permissionLauncher with that permission.
 */
package unnamed

import android.Manifest
import android.view.View

import ru.talvira.app.screens.begin.NotificationRequestScreen

class NotificationRequestClickListener(val screen: NotificationRequestScreen, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
       when(mode) {

           0 -> {
               screen.logEvent("notifications skip")
               screen.requestNotificationPermission()
           }
           else -> {
            screen.logEvent("notifications agree tap")
               if (screen.hasPermission(Manifest.permission.POST_NOTIFICATIONS)) {
                screen.requestNotificationPermission()
               } else screen.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
           }
       }
    }
}
