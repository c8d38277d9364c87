/*
 * Ten nullable notification flags, five for email and five for push, each defaulting to null so a
 * caller can set only some by name.
 */
package ru.talvira.api.model

data class ApiProfileSubscriptions(
    val emailOrders: Boolean? = null,
    val emailMarketing: Boolean? = null,
    val emailPromotions: Boolean? = null,
    val emailArticles: Boolean? = null,
    val emailReviews: Boolean? = null,
    val pushOrders: Boolean? = null,
    val pushMarketing: Boolean? = null,
    val pushPromotions: Boolean? = null,
    val pushReminders: Boolean? = null,
    val pushReviews: Boolean? = null
)
