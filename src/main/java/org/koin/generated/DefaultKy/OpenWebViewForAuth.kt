package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName as v3a
data class OpenWebViewForAuth(
    @v3a("auth_type") private val authType: String,
    @v3a("type_front") private val typeFront: String,
    @v3a("channel") private val channel: String?,
    @v3a("logUid") private val logUid: String?,
    @v3a("partnerName") private val partnerName: String?,
    @v3a("sdkVersion") private val sdkVersion: String?,
    @v3a("clientId") private val clientId: String?,
    @v3a("is_default_color") private val isDefaultColor: String?,
    @v3a("event_category") private val eventCategory: String?
) : AuthResultSource {

    override val browserTitle: String = "SID_AUTH open browser"

    /**
     * The URL is the JSON form of this object, not a built link.
     */
    override fun getAuthUrl(): String = JsonHelper.toJson(this)

    override fun toMap() = JsonHelper.toMap(this)
}
