/*
 * Optional partner name plus a non-null, possibly empty, list of partner phones.
 */
package ru.talvira.api.model

data class ApiOrderStatusDescriptionData(
    val partnerName: String?,
    val partnerPhones: List<String>,
)
