/*
 * Immutable provider record; phones may be null, which differs from an empty list.
 */
package ru.talvira.api.model

data class ApiProvider(
    val id: Long,
    val pharmacyNetworkId: Long,
    val title: String,
    val image: String,
    val phones: List<String>?
)
