/*
 * Holds ordered keys and instruction entries, with lookup by key and a Gson type token.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiInstructionFields (
    val order: List<String>,
    val results: List<ApiInstructionField>,
) {
    fun findByKey(key: String): String? {
        // Returns the value of the first entry with this key, or null if none has it.
        return results.find { it.key == key }?.value
    }

    companion object {
        val API_RETURN_TYPE = object : TypeToken<ApiResponse<ApiInstructionFields>>() {}
    }
}
