// Stand-in for com.google.firebase:firebase-messaging (not served by the registry): a received push message with the
// members the app reads.
package com.google.firebase.messaging

class RemoteMessage(
    val messageId: String?,
    val from: String?,
    val data: Map<String, String>,
    val notification: Notification?,
) {
    class Notification(val title: String?, val body: String?)
}
