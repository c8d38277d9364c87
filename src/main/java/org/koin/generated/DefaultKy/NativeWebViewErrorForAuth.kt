/*
 * Describes a native web view auth error event: each field maps to its JSON key through Gson
 * names, and toJson and toMap both hand the whole object to JsonHelper. The secondary constructor
 * fixes the auth type, front type, SDK version and event category, so callers give only channel,
 * partner, client and event type. getMessage returns the same fixed text for every instance.
 */
package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName

data class NativeWebViewErrorForAuth(
    /* Тип авторизации, всегда заполнен */
    @SerializedName("auth_type") private val authType: String,
    /* Тип фронта, всегда заполнен */
    @SerializedName("type_front") private val typeFront: String,
    /* Имя канала взаимодействия */
    @SerializedName("channel") private val channel: String? = null,
    /* Источник входа клиента в приложение */
    @SerializedName("partnerName") private val partnerName: String? = null,
    @SerializedName("sdkVersion") private val sdkVersion: String? = null,
    @SerializedName("clientId") private val clientId: String? = null,
    @SerializedName("final_event") private val finalEvent: String? = null,
    /* Тип события, заполняется всегда */
    @SerializedName("event_type") private val eventType: String,
    /* Категория события */
    @SerializedName("event_category") private val eventCategory: String? = null,
) : AuthResultSource {

    /**
     * Sets final_event to null, so it stays unset even though the primary constructor would accept
     * a value.
     */
    constructor(channel: String?, partnerName: String?, clientId: String?, eventType: String) : this(
        authType = "SID",
        typeFront = "app",
        channel = channel,
        partnerName = partnerName,
        sdkVersion = "android_1.8.17",
        clientId = clientId,
        finalEvent = null,
        eventType = eventType,
        eventCategory = "webView"
    )

    /**
     * Declared in the body, so it is not part of the data class equals, hashCode, copy or
     * toString.
     */
    val errorMessage = "SID_Auth native error"

    override fun toJson(): String = JsonHelper.toJson(this)
    override fun toMap(): LinkedHashMap<String, Any> = JsonHelper.toMap(this)

    override fun getMessage(): String {
        return errorMessage
    }

}
