/*
 * Holds per-field registration validation results and names the first failing field as text.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiAuthValidateRegister(
        val isValid: Boolean,
        val isValidEmail: Boolean,
        val isValidName: Boolean,
        val isValidPhone: Boolean,
) {
    val errorInfo: String
        get() = when {
            !isValidName -> "wrong name"
            !isValidPhone -> "wrong phone"
            !isValidEmail -> "wrong email"
            else -> "none"
        }

    companion object {
        val API_RETURN_TYPE = object : TypeToken<ApiResponse<ApiAuthValidateRegister>>() {}
    }
}
