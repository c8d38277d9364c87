// Stand-in for Huawei HMS push (com.huawei.hms:push, not served by the registry): the service base class the app's
// push handler extends, and the message it receives. No push server talks to it.
package com.huawei.hms.push

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class HmsMessageService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    open fun onMessageReceived(message: RemoteMessage) {
    }

    open fun onNewToken(token: String) {
    }
}

class RemoteMessage(
    val messageId: String?,
    val from: String?,
    val dataOfMap: Map<String, String>,
    val notification: Notification?,
) {
    class Notification(val title: String?, val body: String?)
}
