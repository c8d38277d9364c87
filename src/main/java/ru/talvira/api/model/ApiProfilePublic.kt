/*
 * Immutable holder for three non-null profile strings, compared by value.
 */
package ru.talvira.api.model

data class ApiProfilePublic(
    val phone: String,
    val name: String,
    val email: String
)
