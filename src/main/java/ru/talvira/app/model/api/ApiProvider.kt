/*
 * Immutable provider record; phones is nullable, so a missing list differs from an empty one.
 */
package ru.talvira.app.model.api

data class ApiProvider(
    val id: Long,
    val pharmacyNetworkId: Long,
    val title: String,
    val image: String,
    val phones: List<String>?,
)
