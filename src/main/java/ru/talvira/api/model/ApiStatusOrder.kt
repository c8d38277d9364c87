/*
 * Holds one order status as an immutable record: a numeric id, name, alias and description,
 * optional detail objects, and a set of yes/no flags that describe what can be done with the
 * order.
 */
package ru.talvira.api.model

/**
 * As a data class it gets equality, copy and toString over every field. Only four fields may be
 * null; the rest are required. Each flag is a separate Boolean, and nothing here keeps related
 * flags such as isCancelled and isCompleted consistent with each other.
 */
data class ApiStatusOrder(
    val addableTill: String?,
    val statusId: Int,
    val name: String,
    val description: String,
    val descriptionData: ApiOrderStatusDescriptionData?,
    val alias: String,
    val isCompletableByUser: Boolean,

    val isReady: Boolean,
    val isCollecting: Boolean,
    val isCancelled: Boolean,
    val isCompleted: Boolean,
    val isCancelable: Boolean,
    val isCancelableBlocked: Boolean,
    val isCancelableOverdue: Boolean,
    val isCancelableBonusOverdue: Boolean,
    val isCancelableBonusCashbackOverdue: Boolean,
    val isCancelledCompletableByUser: Boolean,
    val isCancelledBlockedByPharmacy: Boolean,
    val isDeletableByUser: Boolean,
    val isAddable: Boolean,
    val imageSvg: String?,
    val isCartPriceChanged: Boolean,
    val isCartCountChanged: Boolean,
    val isShipping: Boolean,
    val isExpiredCancelledByPharmacy: Boolean,
    val isAssemblyExpired: Boolean,
    val isPaymentExpired: Boolean,
    val assemblyStatus: ApiOrderStatusAssembly?,
    val isExpiring: Boolean,
    val isCancelableBlockNotice: Boolean,
    val isBlockedOrdersNotice: Boolean,
    val hasShipping: Boolean,
)
