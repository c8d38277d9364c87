/*
 * Describes one analytics event of the hot-keys widget, serialized with Gson field names that
 * differ from the Kotlin names, such as widgetCount written as widget_count. Only eventType lacks
 * a default, so every caller must supply it; auth type, front type, SDK version and event category
 * come prefilled, and the rest stay null.
 */
package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName
data class HotKeyEvent(
    @SerializedName("auth_type")
    val authType: String = "SID",
    @SerializedName("type_front")
    val typeFront: String = "app",
    @SerializedName("event_type")
    val eventType: String,
    @SerializedName("channel")
    val channel: String? = null,
    @SerializedName("logUid")
    val logUid: String? = null,
    @SerializedName("partnerName")
    val partnerName: String? = null,
    @SerializedName("sdkVersion")
    val sdkVersion: String? = "android_1.8.17",
    @SerializedName("clientId")
    val clientId: String? = null,
    @SerializedName("widget_count")
    val widgetCount: String? = null,
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("widget_number")
    val widgetNumber: String? = null,
    @SerializedName("widget_title")
    val widgetTitle: String? = null,
    @SerializedName("element_name")
    val elementName: String? = null,
    @SerializedName("event_category")
    val eventCategory: String? = "ELK"
) : AuthResultSource {
    /**
     * Fixed label, the same for every instance whatever the constructor values are.
     */
    override val sourceLabel: String = "SID_ELK_HotKeys widget"

    override fun toJson(): String = JsonHelper.toJson(this)

    override fun toMap(): LinkedHashMap<String, String?> = JsonHelper.toMap(this)
}
