/*
 * Shared notification channel identity and the notification IDs, or ID bases, used by the cart,
 * debug and order notifications.
 */
package ru.cyrafen.talvira.utils.notifications

class Constants {

    companion object {
        const val NOTIFICATION_CHANNEL_ID = "10001"
        const val NOTIFICATION_CHANNEL_NAME = "Talvira Notifications"

        /**
         * Debug indices are added to this, so 0 and 1 become Int.MIN_VALUE and Int.MIN_VALUE + 1.
         */
        const val DEBUG_NOTIFICATION_ID = Int.MIN_VALUE
        const val CART_NOT_EMPTY_NOTIFICATION_ID = 1
        const val ORDER_READY_NOTIFICATION_ID = 100000
    }

}
