/*
 * Holds a value and a title, each empty by default but able to be null.
 */
package ru.talvira.api.model

data class ApiValue(
    val value : String? = "",
    val title : String? = ""
)
