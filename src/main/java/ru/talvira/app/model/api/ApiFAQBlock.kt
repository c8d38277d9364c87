/*
 * Groups a titled list of FAQ questions into one block.
 */
package ru.talvira.app.model.api

data class ApiFAQBlock(
    val title: String,
    val questions: List<ApiFAQ>
)
