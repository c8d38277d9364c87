/*
 * Column settings per list: average item width and column-count bounds.
 */
package ru.talvira.app.ui

enum class ColumnsAmount(
    val avgWidth: Int,
    val minAmount: Int,
    val maxAmount: Int,
) {

    ProductList(170, minAmount = 1, maxAmount = 5),
    PromotedProducts(110, minAmount = 2, maxAmount = 6),

}
