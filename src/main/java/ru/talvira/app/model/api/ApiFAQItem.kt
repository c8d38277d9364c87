/*
 * One FAQ entry with id, title, body content and image string.
 */
package ru.talvira.app.model.api

data class ApiFAQItem(
    val id: Long,
    val title: String,
    val content: String,
    val image: String
)
