/*
 * Holds a profits widget event for Gson under the listed JSON keys. authType, typeFront and
 * eventCategory have defaults, eventType must be given, and every other field is null unless set.
 */
package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName
data class ProfitsEvent(
    @SerializedName("auth_type") val authType: String = "SID",
    @SerializedName("type_front") val typeFront: String = "app",
    @SerializedName("event_type") val eventType: String,
    @SerializedName("channel") val channel: String? = null,
    @SerializedName("logUid") val logUid: String? = null,
    @SerializedName("partnerName") val partnerName: String? = null,
    @SerializedName("sdkVersion") val sdkVersion: String? = null,
    @SerializedName("clientId") val clientId: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("element_name") val elementName: String? = null,
    @SerializedName("widget_name") val widgetName: String? = null,
    @SerializedName("widget_type") val widgetType: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("is_adaptive") val isAdaptive: String? = null,
    @SerializedName("event_category") val eventCategory: String? = "ELK"
) : AuthResultSource{
    /**
     * Through AuthResultSource the event gives a fixed description and passes itself to JsonHelper
     * for its JSON and map forms.
     */
    override fun getDescription() = "SID_ELK_Profits widget"
    override fun toJson() = JsonHelper.toJson(this)
    override fun toMap() = JsonHelper.toMap(this)
}
