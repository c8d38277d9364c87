/*
 * Describes one map partner: alias, optional icon, numeric id and title.
 */
package ru.talvira.app.model.api

data class ApiMapPartner(
    val alias: String,
    val icon: String?,
    val partnerId: Long,
    val title: String,
)
