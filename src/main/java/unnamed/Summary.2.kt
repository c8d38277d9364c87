/*
 * Immutable value holder for counts, sums and cashback; only totalAmountOld and delivery may be
 * null.
 */
package unnamed

data class Summary(
    val productsAmount: Int,
    val productsSum: Float,
    val totalAmount: Float,
    val totalAmountOld: Float?,
    val delivery: Float?,
    val discount: Float,
    val cashbackBonuses: Int,
    val cashbackApplied: Boolean
)
