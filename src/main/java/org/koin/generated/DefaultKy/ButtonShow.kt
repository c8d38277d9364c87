/*
 * Analytics payload for the login button being shown, reported under a fixed event name. Each
 * private field carries a Gson SerializedName, so its JSON key stays the same if the Kotlin
 * property is renamed. JSON and map output both come from JsonHelper applied to the whole object.
 */
package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName
data class ButtonShow(
    @SerializedName("sdkVersion")
    private val sdkVersion: String?,
    @SerializedName("clientId")
    private val clientId: String?,
    @SerializedName("partnerName")
    private val partnerName: String?,
    @SerializedName("logUid")
    private val logUid: String?,
    @SerializedName("authApp")
    private val authApp: String?,
    @SerializedName("channel")
    private val channel: String?,
    @SerializedName("personalView")
    private val personalView: String?,
    @SerializedName("event_category")
    private val eventCategory: String?,
) : AuthResultSource {
    override fun toJson(): String {
        return JsonHelper.toJson(this)
    }

    override fun toMap(): LinkedHashMap<String, String?>? {
        return JsonHelper.toMap(this)
    }

    /**
     * The name is constant and does not depend on any field value.
     */
    override fun eventName(): String {
        return "SID Login Show"
    }
}
