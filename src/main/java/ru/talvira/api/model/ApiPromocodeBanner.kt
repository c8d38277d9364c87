/*
 * Holds the data for a promo code banner, including discount, cashback and minimum order amount.
 */
package ru.talvira.api.model

data class ApiPromocodeBanner(
    val promocode: String,
    val shortTitle: String,
    val rules: String,
    val title: String,
    val discount: Float,
    val bonusCashback: Int,
    val header: String,
    val description: String,
    val minOrderAmount: Float,
)
