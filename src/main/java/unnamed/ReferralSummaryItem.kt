package unnamed

import ru.talvira.api.model.ApiDiscountCounters
import ru.talvira.api.model.ApiProfileReferral
import ru.talvira.app.model.view.Item

/**
 * The referral header: the personal promo code and the bonus balance.
 */
data class ReferralSummaryItem(val referral: ApiProfileReferral, val counters: ApiDiscountCounters) : Item
