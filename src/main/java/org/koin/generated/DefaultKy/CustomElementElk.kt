package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName as v3a
/**
 * The first three fields are required; the other seven are nullable.
 */
data class CustomElementElk(
    @v3a("event_type") private val eventType: String,
    @v3a("auth_type") private val authType: String,
    @v3a("type_front") private val typeFront: String,
    @v3a("channel") private val channel: String?,
    @v3a("clientId") private val clientId: String?,
    @v3a("logUid") private val logUid: String?,
    @v3a("sdkVersion") private val sdkVersion: String?,
    @v3a("partnerName") private val partnerName: String?,
    @v3a("event_category") private val eventCategory: String?,
    @v3a("widget_type") private val widgetType: String?,
) : AuthResultSource {
    /**
     * Constant for every instance; no field changes the event name.
     */
    override val eventName: String = "SID_ELK_Custom widget"
    override fun toJson(): String = JsonHelper.toJson(this)
    override fun toMap(): LinkedHashMap<String, Any?> = JsonHelper.toMap(this)

    /**
     * Lists all ten fields in constructor order.
     */
    override fun toString(): String =
        "CustomElementELK(eventType=$eventType, authType=$authType, typeFront=$typeFront, channel=$channel, " +
            "clientId=$clientId, logUid=$logUid, sdkVersion=$sdkVersion, partnerName=$partnerName, " +
            "eventCategory=$eventCategory, widgetType=$widgetType)"
}
