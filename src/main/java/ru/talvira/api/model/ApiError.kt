/*
 * Models an API error with a message, a code and field errors, and reads named string parameters,
 * parsing them to Int or Boolean with a fallback default.
 */
package ru.talvira.api.model

import kotlin.text.toIntOrNull

interface ApiError {
    val message: String
    val code: Int
    val errors: List<FieldError>

    operator fun get(param: String): String?

    fun get(): String?

    fun get(param: String, defaultValue: Int): Int {
        return get(param)?.asInt() ?: defaultValue
    }

    /**
     * Only the exact lowercase strings "true" and "false" count, so "TRUE", "1" or a missing
     * parameter return defaultValue.
     */
    fun get(param: String, defaultValue: Boolean = false): Boolean {
        return get(param)?.let {
            when (it) {
                "true" -> true
                "false" -> false
                else -> null
            }
        } ?: defaultValue
    }

    private fun Any.asInt(): Int? {
        if (this is Int) return this
        if (this is Number) return toInt()
        return if (this is String) toIntOrNull() else toString().toIntOrNull()
    }
}
