package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName as v3a
/**
 * Only eventType has no default, so every caller must name the event; authType, typeFront and
 * eventCategory are preset to "SID", "app" and "ELK".
 */
data class HotKeyEvent(
    @v3a("auth_type")
    val authType: String = "SID",
    @v3a("type_front")
    val typeFront: String = "app",
    @v3a("event_type")
    val eventType: String,
    @v3a("channel")
    val channel: String? = null,
    @v3a("logUid")
    val logUid: String? = null,
    @v3a("partnerName")
    val partnerName: String? = null,
    @v3a("sdkVersion")
    val sdkVersion: String? = "android_1.8.17",
    @v3a("clientId")
    val clientId: String? = null,
    @v3a("widget_count")
    val widgetCount: String? = null,
    @v3a("value")
    val value: String? = null,
    @v3a("widget_number")
    val widgetNumber: String? = null,
    @v3a("widget_title")
    val widgetTitle: String? = null,
    @v3a("element_name")
    val elementName: String? = null,
    @v3a("event_category")
    val eventCategory: String? = "ELK"
) : AuthResultSource {
    /**
     * The label is fixed for the class, so every hot-key event reports the same source.
     */
    override val sourceLabel: String = "SID_ELK_HotKeys widget"

    override fun toJson(): String = JsonHelper.toJson(this)

    override fun toMap(): LinkedHashMap<String, String?> = JsonHelper.toMap(this)
}
