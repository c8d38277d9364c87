/*
 * Pairs a cart product with a suggested analog and classifies the suggestion by its kind string.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiCartAnalogItem(
    val target: ApiCartTargetProduct,
    val analog: ApiCartAnalogProduct,
    val analogType: String,
) {
    val type: Type
        get() {
            // Matches the raw string exactly and case-sensitively, so any other value, such as
            // "Cheap", gives None.
            return when (analogType) {
                "available" -> Type.Available
                "cheap" -> Type.Cheap
                else -> Type.None
            }
        }

    companion object {
        val API_RETURN_TYPE_LIST = object : TypeToken<ApiResponse<List<ApiCartAnalogItem>>>() {}

        enum class Type {
            Available, Cheap, None,
        }
    }
}
