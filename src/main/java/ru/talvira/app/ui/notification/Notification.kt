/*
 * Handle to a shown notification, letting its holder or click callback dismiss it.
 */
package ru.talvira.app.ui.notification

interface Notification {
    fun dismiss()
}
