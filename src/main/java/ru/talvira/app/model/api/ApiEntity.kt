/*
 * Carries an id and title decoded from API responses.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiEntity(
    val id: Long,
    val title: String
) {

    companion object {
        /**
         * Anonymous subclass keeps the list's generic type, which Gson needs at runtime.
         */
        val API_RETURN_TYPE_LIST: TypeToken<ApiResponse<List<ApiEntity>>> =
            object : TypeToken<ApiResponse<List<ApiEntity>>>() {}
    }
}
