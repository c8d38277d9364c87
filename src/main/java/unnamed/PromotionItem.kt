/*
 * Wraps one promotion summary; equality and hash code follow that summary.
 */
package unnamed

import ru.talvira.api.model.ApiPromotionSummary

data class PromotionItem(val promotion: ApiPromotionSummary)
