/*
 * Holds one banner record, plus a Gson type token for decoding banner lists.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiBanner(
    val bannerId : Long,
    val type : String,
    val orderNumber : Int,
    val url : String,
    val campaign : String,
    val productIds : Set<Long>,
    val label : String,
    val image : String,
    val legalInfo : ApiProductLegalInfo?
        ) {
    companion object {
        /**
         * The anonymous subclass keeps the full generic type at runtime, which Gson needs for
         * nested generics.
         */
        val API_RETURN_TYPE_LIST = object : TypeToken<ApiResponse<List<ApiBanner>>>() {}
    }
}
