package unnamed

import ru.talvira.api.model.ApiDiscountCounters

/**
 * Heads the bonus rows; [hasBonuses] is false when there are none to list.
 */
data class BonusHeaderItem(val counters: ApiDiscountCounters, val hasBonuses: Boolean) : BonusHistoryItem
