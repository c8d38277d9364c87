/*
 * Groups a list of product ids under a title and description.
 */
package ru.talvira.app.model.api

data class ApiKitBlock(
    val title: String,
    val description: String,
    val productIds: List<Long>,
)
