/*
 * Turns each ScreenToaster call into a call on the notifications controller. The Text forms and
 * the resource forms each funnel into one fuller overload, filling in a duration of 0 and no click
 * handler when these are omitted. Texts go out as info notifications and errors as error
 * notifications.
 */
package unnamed

import ru.talvira.app.App
import ru.talvira.app.model.local.Text
import ru.talvira.app.ui.notification.NotificationProvider
import ru.talvira.app.ui.notification.NotificationsDelegate

/**
 * ScreenToaster over the app's notifications list: texts go out as info notifications, errors as
 * error notifications. The notifications controller is looked up on first use.
 */
class ScreenToasterDelegate : ScreenToaster {

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still create only one
     * NotificationsDelegate.
     */
    private val notifications: NotificationProvider by lazy { NotificationsDelegate() }

    val delegate: ScreenToaster get() = this

    override fun showToast(text: Text): ToastHandle = showToast(text, 0, null)

    override fun showToast(text: Text, duration: Int): ToastHandle = showToast(text, duration, null)

    override fun showToast(text: Text, onClick: ((ToastHandle) -> Unit)?): ToastHandle = showToast(text, 0, onClick)

    /**
     * The Text is resolved to a string with the application instance as context before it is
     * shown.
     */
    override fun showToast(text: Text, duration: Int, onClick: ((ToastHandle) -> Unit)?): ToastHandle =
        notifications.showInfoNotification(text.getText(App.instance), duration, onClick)

    /**
     * The plain string form calls the one-argument info notification, so it passes no duration or
     * click handler.
     */
    override fun showToast(message: String): ToastHandle = notifications.showInfoNotification(message)

    override fun showToast(resId: Int, args: Array<out Any>): ToastHandle = showToast(resId, args, 0, null)

    override fun showToast(resId: Int, args: Array<out Any>, onClick: ((ToastHandle) -> Unit)?): ToastHandle =
        showToast(resId, args, 0, onClick)

    /**
     * Here duration comes before args, so the two are swapped into the four-parameter form.
     */
    override fun showToast(resId: Int, duration: Int, args: Array<out Any>): ToastHandle =
        showToast(resId, args, duration, null)

    /**
     * The spread copies args into a new Array<Any?> for the controller.
     */
    override fun showToast(resId: Int, args: Array<out Any>, duration: Int, onClick: ((ToastHandle) -> Unit)?): ToastHandle =
        notifications.showInfoNotification(resId, arrayOf<Any?>(*args), duration, onClick)

    override fun showErrorToast(): ToastHandle = notifications.showErrorNotification()

    override fun showErrorToast(message: String): ToastHandle = notifications.showErrorNotification(message)
}
