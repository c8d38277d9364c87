// Stand-in for com.google.firebase:firebase-messaging (not served by the registry): the service base class the app's
// push handlers extend. No push server talks to it; a test or the app delivers messages by calling the callbacks.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    open fun onMessageReceived(message: RemoteMessage) {
    }

    open fun onNewToken(token: String) {
    }
}
