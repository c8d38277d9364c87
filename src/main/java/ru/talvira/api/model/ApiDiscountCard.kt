/*
 * Holds a discount card's code, code type and title, with optional partner and warning.
 */
package ru.talvira.api.model

data class ApiDiscountCard(
    val code: String,
    val codeType: String,
    val id: Long,
    val partner: ApiPartnerSummary?,
    val title: String,
    val warning: String?,
)
