/*
 * Pairs each app-update notification state with its message, button label and icon resources, so a
 * caller picks one constant and reads all three from it.
 */
package ru.talvira.app.ui.notification

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import ru.talvira.app.R

enum class AppUpdateNotificationType(
    @param:StringRes
    val textResId: Int,
    @param:StringRes
    val buttonTextResId: Int,
    @param:DrawableRes
    val iconResId: Int
) {
    UpdateReady(
        textResId = R.string.app_update_ready,
        buttonTextResId = R.string.app_update_ready_button,
        iconResId = R.drawable.ic_notification_ok
    ),
    /**
     * Shares its warning icon with NotificationType.Warning.
     */
    DownloadFailed(
        textResId = R.string.app_update_download_failed,
        buttonTextResId = R.string.app_update_download_failed_button,
        iconResId = R.drawable.ic_notification_warning
    )
}
