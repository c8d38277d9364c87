/*
 * Gives the opening and closing times for one day as strings.
 */
package ru.talvira.api.model

data class ApiWorkingHours(
    val day: Int,
    val open: String,
    val close: String
)
