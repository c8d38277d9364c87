/*
 * An overall flag plus email, name and phone flags, all required.
 */
package ru.talvira.api.model

data class ApiAuthValidateRegister(
    val isValid: Boolean,
    val isValidEmail: Boolean,
    val isValidName: Boolean,
    val isValidPhone: Boolean
)
