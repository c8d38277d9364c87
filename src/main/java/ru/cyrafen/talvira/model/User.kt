/*
 * Carries a user's name, email and phone; any of them may be null.
 */
package ru.cyrafen.talvira.model

data class User(
    val name: String?,
    val email: String?,
    val phone: String?
)
