/*
 * Models a discount card and resolves its card format by matching the codeType string.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiDiscountCard(
    val code: String,
    val codeType: String,
    val id: Long,
    val partner: ApiPartnerSummary?,
    val title: String,
    val warning: String?,
) {
    /**
     * These anonymous TypeToken subclasses keep the generic ApiResponse type at runtime, so Gson
     * can deserialize both single-card and list responses.
     */
    companion object {
        val API_RETURN_TYPE = object : TypeToken<ApiResponse<ApiDiscountCard>>() {}
        val API_RETURN_TYPE_LIST = object : TypeToken<ApiResponse<List<ApiDiscountCard>>>() {}
    }

    // Unknown code types fall back to CODE_128
    val format get() = CardFormat.values().firstOrNull { it.code == codeType } ?: CardFormat.CODE_128
}
