/*
 * Email and push notification flags, all nullable and defaulting to null, so any flag left unset
 * stays null.
 */
package ru.talvira.app.model.api

data class ApiProfileSubscriptions(
    val emailOrders: Boolean? = null,
    val emailMarketing: Boolean? = null,
    val emailArticles: Boolean? = null,
    val pushOrders: Boolean? = null,
    val pushMarketing: Boolean? = null,
    val pushReminders: Boolean? = null
)
