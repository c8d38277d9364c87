/*
 * Holds a partner's profile, legal details, file info and rule texts as decoded from the API, with
 * a Gson type token for parsing the wrapped response.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiPartner(
    val alias: String,
    val description: String,
    val fileExt: String?,
    val fileName: String?,
    val fileSize: Int,
    val fileUrl: String?,
    val image: String,
    val inn: String,
    val legalAddress: String,
    val legalName: String,
    val legalNameShort: String,
    val ogrn: String,
    val partnerId: Long,
    val pharmacyCount: Int,
    val phone: String,
    val rules: String,
    val rulesUrl: String,
    val siteUrl: String,
    val loyaltyRules: String?,
    val squareImage: String,
    val title: String,
    val distanceTradingRules: String?
) {
    companion object {
        /**
         * The anonymous TypeToken subclass captures ApiResponse<ApiPartner?>? with its type
         * arguments, which erasure would otherwise drop, so Gson can build the nested partner
         * object.
         */
        val API_RETURN_TYPE = object : TypeToken<ApiResponse<ApiPartner?>?>(){}
    }
}
