/*
 * Holds a label, text and today flag for an order's assembly status.
 */
package ru.talvira.api.model

data class ApiOrderStatusAssembly(
    val label: String,
    val text: String,
    val isToday: Boolean
)
