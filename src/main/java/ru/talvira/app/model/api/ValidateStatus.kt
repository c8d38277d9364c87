/*
 * Carries an overall validity flag alongside separate email, name and phone results.
 */
package ru.talvira.app.model.api

data class ValidateStatus(
    val isValid: Boolean,
    val isValidEmail: Boolean,
    val isValidName: Boolean,
    val isValidPhone: Boolean
)
