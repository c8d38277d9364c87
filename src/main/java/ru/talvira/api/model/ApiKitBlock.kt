/*
 * One titled, described block of a kit, listing product ids.
 */
package ru.talvira.api.model

data class ApiKitBlock(
    val title: String,
    val description: String,
    val productIds: List<Long>
)
