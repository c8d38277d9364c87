/*
 * Pairs a discount transaction with a numeric id as a list item.
 */
package unnamed

import ru.talvira.api.model.ApiDiscountTransaction

data class TransactionItem(
    val id: Long,
    val transaction: ApiDiscountTransaction
) : DiscountListItem
