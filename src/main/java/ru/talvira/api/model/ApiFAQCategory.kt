/*
 * Groups a list of FAQ items under a category with an id, title and alias.
 */
package ru.talvira.api.model

data class ApiFAQCategory constructor(
    val id: Long,
    val title: String,
    val alias: String,
    val items: List<ApiFAQItem>,
)
