/*
 * Holds a trade title with optional trade and category ids, either possibly null.
 */
package ru.talvira.app.model.api

data class TradeInfo(
    val title: String,
    val tradeId: Long?,
    val categoryId: Long?
)
