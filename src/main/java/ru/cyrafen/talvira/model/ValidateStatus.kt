/*
 * Holds an overall validity flag plus separate flags for email, name and phone.
 */
package ru.cyrafen.talvira.model

data class ValidateStatus(
    val isValid: Boolean,
    val isValidEmail: Boolean,
    val isValidName: Boolean,
    val isValidPhone: Boolean
)
