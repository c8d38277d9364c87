/*
 * Holds the outcome of an authorization attempt as ten nullable string fields whose JSON keys are
 * fixed by SerializedName, so eventCategory is written as event_category. It fulfils
 * AuthResultSource by handing toJson and toMap to JsonHelper and by returning a constant title.
 */
package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName
/**
 * Модель результата авторизации.
 */
data class AuthResult(
    @SerializedName("sdkVersion") private val sdkVersion: String?,
    @SerializedName("clientId") private val clientId: String?,
    @SerializedName("partnerName") private val partnerName: String?,
    @SerializedName("logUid") private val logUid: String?,
    @SerializedName("authApp") private val authApp: String?,
    @SerializedName("channel") private val channel: String?,
    @SerializedName("personalView") private val personalView: String?,
    @SerializedName("result") private val result: String?,
    @SerializedName("errorDescription") private val errorDescription: String?,
    @SerializedName("event_category") private val eventCategory: String?
) : AuthResultSource {
    /**
     * Преобразует объект в JSON-строку.
     */
    override fun toJson(): String = JsonHelper.toJson(this)

    /**
     * Преобразует объект в Map.
     */
    override fun toMap(): LinkedHashMap<String, Any?> = JsonHelper.toMap(this)

    /**
     * The title is the same for every instance, whatever the field values are.
     */
    override fun getTitle(): String = "SID Login Auth Result"
}
