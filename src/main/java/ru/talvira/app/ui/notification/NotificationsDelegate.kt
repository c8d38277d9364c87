/*
 * Implements NotificationProvider by forwarding every call to a NotificationsController, which
 * defaults to App.notificationsController but can be passed in. Resource overloads spread their
 * formatArgs array into the controller's vararg parameter, and text overloads pass the
 * CharSequence through. duration and onClick go through unchanged, and the controller's
 * Notification is returned as it is.
 */
package ru.talvira.app.ui.notification

import androidx.annotation.StringRes

import ru.talvira.app.App

/**
 * The default is read from App when each delegate is constructed, and the delegate keeps that
 * controller for its lifetime.
 */
class NotificationsDelegate(
    private val notifications: NotificationsController = App.notificationsController
) : NotificationProvider {

    /**
     * Overrides cannot redeclare defaults; Kotlin applies those from NotificationProvider, so a
     * caller that omits them gets duration 0 and onClick null.
     */
    override fun showInfoNotification(
        @StringRes text: Int,
        formatArgs: Array<Any?>,
        duration: Int,
        onClick: ((Notification) -> Unit)?
    ): Notification =
        notifications.showInfoNotification(
            textResId = text,
            formatArgs = *formatArgs,
            duration = duration,
            onClick = onClick
        )

    override fun showWarningNotification(
        @StringRes text: Int,
        formatArgs: Array<Any?>,
        duration: Int,
        onClick: ((Notification) -> Unit)?
    ): Notification =
        notifications.showWarningNotification(
            textResId = text,
            formatArgs = *formatArgs,
            duration = duration,
            onClick = onClick
        )

    /**
     * No override exists for the no-argument showErrorNotification; its interface body calls the
     * resource overload at the end of this class.
     */
    override fun showErrorNotification(
        text: CharSequence,
        duration: Int,
        onClick: ((Notification) -> Unit)?
    ): Notification =
        notifications.showErrorNotification(
            text = text,
            duration = duration,
            onClick = onClick
        )

    override fun showWarningNotification(
        text: CharSequence,
        duration: Int,
        onClick: ((Notification) -> Unit)?
    ): Notification =
        notifications.showWarningNotification(
            text = text,
            duration = duration,
            onClick = onClick
        )

    override fun showGoodNotification(
        text: CharSequence,
        duration: Int,
        onClick: ((Notification) -> Unit)?
    ): Notification =
        notifications.showGoodNotification(
            text = text,
            duration = duration,
            onClick = onClick
        )

    override fun showGoodNotification(
        text: Int,
        formatArgs: Array<Any?>,
        duration: Int,
        onClick: ((Notification) -> Unit)?
    ): Notification =
        notifications.showGoodNotification(
            textResId = text,
            formatArgs = *formatArgs,
            duration = duration,
            onClick = onClick
        )

    override fun showInfoNotification(
        text: CharSequence,
        duration: Int,
        onClick: ((Notification) -> Unit)?
    ): Notification =
        notifications.showInfoNotification(
            text = text,
            duration = duration,
            onClick = onClick
        )

    override fun showErrorNotification(
        text: Int,
        formatArgs: Array<Any?>,
        duration: Int,
        onClick: ((Notification) -> Unit)?
    ): Notification =
        notifications.showErrorNotification(
            textResId = text,
            formatArgs = *formatArgs,
            duration = duration,
            onClick = onClick
        )
}
