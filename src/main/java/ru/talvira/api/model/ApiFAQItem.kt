/*
 * Holds one FAQ entry with its id, title, content text and a non-null image string.
 */
package ru.talvira.api.model

data class ApiFAQItem constructor(
    val id: Long,
    val title: String,
    val content: String,
    val image: String,
)
