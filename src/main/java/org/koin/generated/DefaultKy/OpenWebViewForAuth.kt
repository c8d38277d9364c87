/*
 * Carries the parameters of an auth request for AuthResultSource callers. Both getAuthUrl and
 * toMap pass the whole object to JsonHelper, so the auth URL is that helper's output for these
 * fields, not a link built here.
 */
package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName
data class OpenWebViewForAuth(
    @SerializedName("auth_type") private val authType: String,
    @SerializedName("type_front") private val typeFront: String,
    @SerializedName("channel") private val channel: String?,
    @SerializedName("logUid") private val logUid: String?,
    @SerializedName("partnerName") private val partnerName: String?,
    @SerializedName("sdkVersion") private val sdkVersion: String?,
    @SerializedName("clientId") private val clientId: String?,
    @SerializedName("is_default_color") private val isDefaultColor: String?,
    @SerializedName("event_category") private val eventCategory: String?
) : AuthResultSource {

    /**
     * A constant title, the same for every instance and taken from no field.
     */
    override val browserTitle: String = "SID_AUTH open browser"

    override fun getAuthUrl(): String = JsonHelper.toJson(this)

    override fun toMap() = JsonHelper.toMap(this)
}
