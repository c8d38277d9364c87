/*
 * Feeds pushes and tokens to the app's messaging service under Robolectric and checks what comes
 * out: the notification posted, the screen its tap opens, and the calls the fake backend records.
 * Each test launches the UI first. It then builds a new service, hands it a RemoteMessage or a
 * token, and reads notifications from the shadow NotificationManager. Screens are checked by the
 * simple class name of the top screen. Backend effects are found by filtering `backend.events()`
 * on the RPC method name.
 */
package ru.talvira.app.jobs

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.talvira.app.App
import ru.talvira.app.MainUITest
import ru.talvira.app.logic.navigation.IntentTargetScreen

/** A push builds a notification; a tap opens the pushed screen; a tray push's open is tracked. */
class PushJobTest : MainUITest() {

    /**
     * Null when no screen is on top, so a screen assertion fails by comparison instead of
     * throwing.
     */
    private val topName get() = top?.javaClass?.simpleName
    private val notifications
        get() = shadowOf(App.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Suppress("UNCHECKED_CAST")
    private fun service(): FirebaseMessagingService {
        // The service class is loaded by name at run time, so a renamed class fails here with
        // ClassNotFoundException rather than at compile time.
        val cls = Class.forName("ru.talvira.app.service.push.MessagingService") as Class<Service>
        // Every call builds and creates a fresh service instance; none is ever destroyed.
        return Robolectric.buildService(cls).create().get() as FirebaseMessagingService
    }

    /** A message as FCM hands it over: its notification block in the "gcm.n." keys beside the data. */
    private fun receive(data: Map<String, String>) {
        val bundle = Bundle()
        bundle.putString("google.message_id", "m1")
        bundle.putString("from", "sender")
        bundle.putString("gcm.n.e", "1")
        bundle.putString("gcm.n.title", "Скидки")
        bundle.putString("gcm.n.body", "Загляните")
        // Data entries go in after the fixed keys, so a data key with one of those names
        // overwrites it.
        data.forEach { (key, value) -> bundle.putString(key, value) }
        service().onMessageReceived(RemoteMessage(bundle))
    }

    @Test
    fun urlPushNotificationTapOpensItsScreen() {
        launch()
        receive(mapOf("url" to "talvira://catalog"))
        val notification = notifications.allNotifications.single()
        assertEquals("Скидки", shadowOf(notification).contentTitle)
        // The tap is replayed by handing the PendingIntent's saved intent to the running activity
        // as a new intent; idle() then lets navigation finish.
        controller.newIntent(shadowOf(notification.contentIntent).savedIntent)
        idle()
        assertEquals("CatalogScreen", topName)
    }

    @Test
    fun orderPushNotifiesAboutThatOrder() {
        launch()
        receive(emptyMap()) // neither order nor link: nothing shown
        receive(mapOf("type" to "ReservationNotification")) // no order id: nothing shown
        // One count covers both earlier pushes, so neither of them may have posted anything.
        assertEquals(0, notifications.size())
        receive(mapOf("type" to "ReservationNotification", "orderId" to "42"))
        // The order notification is expected under id 100042; its tap intent carries the target
        // screen and the order id as extras.
        val tap = shadowOf(notifications.getNotification(100042).contentIntent).savedIntent
        assertEquals(IntentTargetScreen.OrderDetails, tap.getSerializableExtra("OpenScreen"))
        assertEquals(42L, tap.getLongExtra("DataId", 0))
    }

    @Test
    fun trayPushTapIsTrackedAndRouted() {
        launch()
        // An intent with the package as collapse_key stands for a tap on a notification the system
        // tray posted itself, so it never passes through onMessageReceived.
        val tap = Intent(Intent.ACTION_MAIN).putExtra("collapse_key", "ru.talvira.app")
            .putExtra("messageId", "m7").putExtra("url", "talvira://faq")
        controller.newIntent(tap)
        idle()
        assertEquals("FAQScreen", topName)
        val opened = backend.events().filter { it.get("method").asString == "app.TrackPushOpened" }
        // single() fails if the open was tracked more than once or not at all.
        assertEquals("m7", opened.single().getAsJsonObject("params").get("messageId").asString)
        // A link given as a bare path, with no scheme, routes the same way
        controller.newIntent(Intent(Intent.ACTION_MAIN).putExtra("collapse_key", "ru.talvira.app").putExtra("url", "/catalog"))
        idle()
        assertEquals("CatalogScreen", topName)
    }

    @Test
    fun aTokenGotSignedOutIsSentOnSignIn() {
        launch()
        service().onNewToken("token-1")
        idle()
        val sent = { backend.events().filter { it.get("method").asString == "profile.TrackDeviceToken" } }
        // The count is taken after the signed-out token so the assertion below sees only what
        // sign-in sends.
        val before = sent().size
        signIn()
        // Dropping the earlier events and then requiring single() means sign-in sends the stored
        // token exactly once.
        assertEquals("token-1", sent().drop(before).single().getAsJsonObject("params").get("fcmToken").asString)
    }

    @Test
    fun newTokenIsSentForTheSignedInUser() {
        launch()
        signIn()
        service().onNewToken("token-2")
        idle()
        val sent = backend.events().filter { it.get("method").asString == "profile.TrackDeviceToken" }
        // last() is used because signing in may already have sent an earlier token.
        assertEquals("token-2", sent.last().getAsJsonObject("params").get("fcmToken").asString)
    }
}
