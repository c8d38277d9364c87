package unnamed

/**
 * Banner row: the app may not set exact alarms.
 */
object ExactAlarmsDisabledItem
