/*
 * Immutable AuthState variant holding the user name, referral counters, order count, loyalty-card
 * flag, content and banners.
 */
package unnamed

import ru.talvira.api.model.ApiDiscountCounters

data class Authorized(
    val userName: String,
    val referralCounters: ApiDiscountCounters?,
    val ordersAmount: Int,
    val hasLoyaltyCards: Boolean,
    val content: List<Any>,
    val banners: List<Any>
) : AuthState
