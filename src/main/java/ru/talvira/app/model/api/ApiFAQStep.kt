/*
 * Holds one FAQ step's title, text and integer image value.
 */
package ru.talvira.app.model.api

data class ApiFAQStep(
    val title: String,
    val text: String,
    val image: Int
)
