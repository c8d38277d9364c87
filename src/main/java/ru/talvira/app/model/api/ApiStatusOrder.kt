/*
 * Describes an order status: its numeric id, name, description, a nullable SVG image string and a
 * set of boolean flags. The companion holds named status id values.
 */
package ru.talvira.app.model.api

@Suppress("unused")
data class ApiStatusOrder(
    val addableTill: String,
    val statusId: Int,
    val name: String,
    val description: String,
    val isCompletableByUser: Boolean,
    val isReady: Boolean,
    val isCollecting: Boolean,
    val isCancelled: Boolean,
    val isCompleted: Boolean,
    val isCancelable: Boolean,
    val isCancelableOverdue: Boolean,
    val isCancelableBonusOverdue: Boolean,
    val isCancelledCompletableByUser: Boolean,
    val isDeletableByUser: Boolean,
    val isAddable: Boolean,
    val imageSvg: String?,
    val isCartPriceChanged: Boolean,
    val isCartCountChanged: Boolean,
    val isShipping: Boolean
) {
    companion object {
        /**
         * These constants have the same Int type as statusId; ids 7 through 12 are consecutive.
         */
        const val StatusNew = 7
        const val StatusCompleted = 8
        const val StatusApproved = 9
        const val StatusReady = 10
        const val StatusCancelledByUser = 11
        const val StatusCancelledByPharmacy = 12

        const val StatusApproving = 4

        /**
         * Ids 22 to 24 are declared out of numeric order.
         */
        const val StatusCancelledByTalvira = 23
        const val StatusCancelledByTalviraAndProcessed = 24
        const val StatusCancelledAndProcessed = 22
    }
}
