package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName as v3a
/**
 * Only eventType must be supplied; authType, typeFront and eventCategory default to fixed values,
 * and every other field stays null unless set.
 */
data class ProfitsEvent(
    @v3a("auth_type") val authType: String = "SID",
    @v3a("type_front") val typeFront: String = "app",
    @v3a("event_type") val eventType: String,
    @v3a("channel") val channel: String? = null,
    @v3a("logUid") val logUid: String? = null,
    @v3a("partnerName") val partnerName: String? = null,
    @v3a("sdkVersion") val sdkVersion: String? = null,
    @v3a("clientId") val clientId: String? = null,
    @v3a("value") val value: String? = null,
    @v3a("element_name") val elementName: String? = null,
    @v3a("widget_name") val widgetName: String? = null,
    @v3a("widget_type") val widgetType: String? = null,
    @v3a("status") val status: String? = null,
    @v3a("is_adaptive") val isAdaptive: String? = null,
    @v3a("event_category") val eventCategory: String? = "ELK"
) : AuthResultSource{
    override fun getDescription() = "SID_ELK_Profits widget"
    override fun toJson() = JsonHelper.toJson(this)
    override fun toMap() = JsonHelper.toMap(this)
}
