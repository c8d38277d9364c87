/*
 * Wraps a bonus transaction with an id as one bonus history entry.
 */
package unnamed

import ru.talvira.api.model.ApiBonusTransaction

data class BonusTransactionItem(val id: Long, val transaction: ApiBonusTransaction) : BonusHistoryItem
