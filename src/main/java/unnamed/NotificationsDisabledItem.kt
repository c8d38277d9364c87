package unnamed

/**
 * Banner row: the app's notifications are turned off.
 */
object NotificationsDisabledItem
