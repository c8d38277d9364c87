/*
 * Models a popup event record with Gson field names for auth type, front type, event type,
 * channel, ids, SDK version, value and category. The secondary constructor fixes four of these
 * fields, and both the event name and the map form come from JsonHelper applied to the whole
 * object.
 */
package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName
data class App2AppDialogModel(
    @field:SerializedName("auth_type") private val authType: String,
    @field:SerializedName("type_front") private val typeFront: String,
    @field:SerializedName("event_type") private val eventType: String,
    @field:SerializedName("channel") private val channel: String?,
    @field:SerializedName("logUid") private val logUid: String?,
    @field:SerializedName("partnerName") private val partnerName: String?,
    @field:SerializedName("sdkVersion") private val sdkVersion: String?,
    @field:SerializedName("clientId") private val clientId: String?,
    @field:SerializedName("value") private val value: String?,
    @field:SerializedName("event_category") private val eventCategory: String?,
) : AuthResultSource {

    override val title: String = "SID Auth Popup"

    /**
     * Fixes authType, typeFront, sdkVersion and eventCategory, so callers supply only the six
     * fields that vary per event.
     */
    constructor(
        eventType: String,
        channel: String?,
        logUid: String?,
        partnerName: String?,
        clientId: String?,
        value: String?
    ) : this(
        authType = "SID",
        typeFront = "app",
        eventType = eventType,
        channel = channel,
        logUid = logUid,
        partnerName = partnerName,
        sdkVersion = "android_1.8.17",
        clientId = clientId,
        value = value,
        eventCategory = "APP2APP"
    )

    /**
     * Returns the whole object as JSON rather than a fixed label.
     */
    override fun getEventName(): String {
        return JsonHelper.toJson(this)
    }

    override fun toMap(): LinkedHashMap<String, String?> {
        return JsonHelper.toMap(this)
    }
}
