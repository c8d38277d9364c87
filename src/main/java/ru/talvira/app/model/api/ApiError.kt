/*
 * Describes an API error; the typed lookups are derived from the string getter get(param).
 */
package ru.talvira.app.model.api

interface ApiError {
    val code: Int
    val message: String
    val errors: List<ApiFieldError>

    fun get(): String?
    fun get(param: String): String?
    fun get(param: String, default: Int): Int = get(param)?.toIntOrNull() ?: default
    /**
     * Only exact "true" or "false" parse; a missing value or other text such as "True" gives
     * default.
     */
    fun get(param: String, default: Boolean = false): Boolean = get(param)?.toBooleanStrictOrNull() ?: default
}
