/*
 * Maps each notification severity to its drawable icon; Ok and Warning use the same icons as
 * AppUpdateNotificationType.
 */
package ru.talvira.app.ui.notification

import androidx.annotation.DrawableRes

import ru.talvira.app.R

enum class NotificationType(@param:DrawableRes val iconResId: Int) {
    Info(R.drawable.ic_notification_info),
    Warning(R.drawable.ic_notification_warning),
    Ok(R.drawable.ic_notification_ok),
    Error(R.drawable.ic_notification_error)
}
