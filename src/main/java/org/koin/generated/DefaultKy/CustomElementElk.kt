/*
 * Holds the fields of a custom ELK widget event. The SerializedName annotations give the JSON key
 * for each private property, such as event_type for eventType. toJson and toMap both pass the
 * whole object to JsonHelper. eventName is fixed, so it stays the same for every instance.
 */
package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName
data class CustomElementElk(
    @SerializedName("event_type") private val eventType: String,
    @SerializedName("auth_type") private val authType: String,
    @SerializedName("type_front") private val typeFront: String,
    @SerializedName("channel") private val channel: String?,
    @SerializedName("clientId") private val clientId: String?,
    @SerializedName("logUid") private val logUid: String?,
    @SerializedName("sdkVersion") private val sdkVersion: String?,
    @SerializedName("partnerName") private val partnerName: String?,
    @SerializedName("event_category") private val eventCategory: String?,
    @SerializedName("widget_type") private val widgetType: String?,
) : AuthResultSource {
    /**
     * Constant for every instance; none of the constructor fields affect it.
     */
    override val eventName: String = "SID_ELK_Custom widget"
    override fun toJson(): String = JsonHelper.toJson(this)
    override fun toMap(): LinkedHashMap<String, Any?> = JsonHelper.toMap(this)

    /**
     * Written by hand, so the label reads CustomElementELK, which is not the same case as the
     * class name; all ten fields are listed.
     */
    override fun toString(): String =
        "CustomElementELK(eventType=$eventType, authType=$authType, typeFront=$typeFront, channel=$channel, " +
            "clientId=$clientId, logUid=$logUid, sdkVersion=$sdkVersion, partnerName=$partnerName, " +
            "eventCategory=$eventCategory, widgetType=$widgetType)"
}
