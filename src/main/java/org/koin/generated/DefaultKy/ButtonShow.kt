package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName as v3a
/**
 * Every field is nullable, so absent values reach toJson and toMap as null rather than failing.
 */
data class ButtonShow(
    @v3a("sdkVersion")
    private val sdkVersion: String?,
    @v3a("clientId")
    private val clientId: String?,
    @v3a("partnerName")
    private val partnerName: String?,
    @v3a("logUid")
    private val logUid: String?,
    @v3a("authApp")
    private val authApp: String?,
    @v3a("channel")
    private val channel: String?,
    @v3a("personalView")
    private val personalView: String?,
    @v3a("event_category")
    private val eventCategory: String?,
) : AuthResultSource {
    override fun toJson(): String {
        return JsonHelper.toJson(this)
    }

    override fun toMap(): LinkedHashMap<String, String?>? {
        return JsonHelper.toMap(this)
    }

    override fun eventName(): String {
        // The event name is fixed, so every instance reports under it whatever its field values.
        return "SID Login Show"
    }
}
