/*
 * Pairs a day number with opening and closing times kept as strings.
 */
package ru.cyrafen.talvira.model

data class WorkTime(
    val day: Int,
    val open: String,
    val close: String
)
