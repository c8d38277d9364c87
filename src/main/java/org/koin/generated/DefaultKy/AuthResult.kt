package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName as v3a
/**
 * Модель результата авторизации.
 */
data class AuthResult(
    @v3a("sdkVersion") private val sdkVersion: String?,
    @v3a("clientId") private val clientId: String?,
    @v3a("partnerName") private val partnerName: String?,
    @v3a("logUid") private val logUid: String?,
    @v3a("authApp") private val authApp: String?,
    @v3a("channel") private val channel: String?,
    @v3a("personalView") private val personalView: String?,
    @v3a("result") private val result: String?,
    @v3a("errorDescription") private val errorDescription: String?,
    @v3a("event_category") private val eventCategory: String?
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
     * Fixed title, the same for every instance and independent of all fields, unlike toJson and
     * toMap, which are built from this object's values.
     */
    override fun getTitle(): String = "SID Login Auth Result"
}
