/*
 * Groups legal details as strings; only inn may be null.
 */
package ru.talvira.api.model

data class ApiProductLegalInfo(
    val entity: String,
    val website: String,
    val token: String,
    val inn: String?
)
