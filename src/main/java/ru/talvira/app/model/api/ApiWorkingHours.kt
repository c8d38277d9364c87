/*
 * One day's opening and closing times, kept as strings and indexed by day.
 */
package ru.talvira.app.model.api

data class ApiWorkingHours(
    val day: Int,
    val open: String,
    val close: String
)
