package unnamed

import ru.talvira.api.model.ApiProfileSubscriptions

/** The notification settings to show: the account's subscriptions and whether the system blocks notifications. */
data class ProfileContent(val subscriptions: ApiProfileSubscriptions, val systemNotificationsDisabled: Boolean)

/** The notification settings can't be shown: nobody is signed in. */
object NotAuthorizedState

/** The notification settings wait for the profile. */
object NotificationsLoading
