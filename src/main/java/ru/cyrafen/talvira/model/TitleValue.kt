/*
 * Both fields are nullable but default to empty strings, so null appears only when passed
 * explicitly.
 */
package ru.cyrafen.talvira.model

data class TitleValue(
    val value: String? = "",
    val title: String? = ""
)
