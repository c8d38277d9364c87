/*
 * Immutable link entry; all four strings are required and non-null.
 */
package ru.talvira.api.model

data class ApiReadingLink(
    val alt: String,
    val description: String,
    val image: String,
    val url: String
)
