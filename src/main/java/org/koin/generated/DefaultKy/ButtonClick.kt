/*
 * Describes a login button click event whose nullable fields map to the given Gson keys, two of
 * them in snake case, with a fixed event name for AuthResultSource.
 */
package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName

data class ButtonClick(
        @SerializedName("sdkVersion")
        val sdkVersion: String?,
        @SerializedName("clientId")
        val clientId: String?,
        @SerializedName("partnerName")
        val partnerName: String?,
        @SerializedName("logUid")
        val logUid: String?,
        @SerializedName("authApp")
        val authApp: String?,
        @SerializedName("channel")
        val channel: String?,
        @SerializedName("personalView")
        val personalView: String?,
        @SerializedName("auth_type")
        val authType: String?,
        @SerializedName("event_category")
        val eventCategory: String?
) : AuthResultSource {
    /**
     * Has no backing field, so every instance reports the same name and it is not a constructor
     * parameter.
     */
    override val eventName: String
        get() = "SID Login Button Click"
}
