/*
 * Declares how the UI shows notifications of four kinds: info, warning, error and good. Each kind
 * comes as a string resource with format arguments or as ready-made text. Every call returns a
 * Notification handle, and the optional click callback receives a Notification.
 */
package ru.talvira.app.ui.notification

import androidx.annotation.StringRes

import ru.talvira.app.R

interface NotificationProvider {
    /**
     * formatArgs has no default, so resource-based calls must always pass an array, empty when the
     * string has no placeholders.
     */
    fun showInfoNotification(
        @StringRes
        text: Int,
        formatArgs: Array<Any?>,
        duration: Int = 0,
        onClick: ((Notification) -> Unit)? = null
    ): Notification

    fun showWarningNotification(
        @StringRes
        text: Int,
        formatArgs: Array<Any?>,
        duration: Int = 0,
        onClick: ((Notification) -> Unit)? = null
    ): Notification

    /**
     * Shortcut that shows the default error string with no format arguments, routed through the
     * resource-based error overload.
     */
    fun showErrorNotification(): Notification =
        showErrorNotification(R.string.error_default, arrayOf())

    fun showErrorNotification(
        text: CharSequence,
        duration: Int = 0,
        onClick: ((Notification) -> Unit)? = null
    ): Notification

    fun showWarningNotification(
        text: CharSequence,
        duration: Int = 0,
        onClick: ((Notification) -> Unit)? = null
    ): Notification

    fun showGoodNotification(
        text: CharSequence,
        duration: Int = 0,
        onClick: ((Notification) -> Unit)? = null
    ): Notification

    fun showGoodNotification(
        @StringRes
        text: Int,
        formatArgs: Array<Any?>,
        duration: Int = 0,
        onClick: ((Notification) -> Unit)? = null
    ): Notification

    fun showInfoNotification(
        text: CharSequence,
        duration: Int = 0,
        onClick: ((Notification) -> Unit)? = null
    ): Notification

    fun showErrorNotification(
        @StringRes
        text: Int,
        formatArgs: Array<Any?>,
        duration: Int = 0,
        onClick: ((Notification) -> Unit)? = null
    ): Notification
}
