/*
 * Holds the parameters of an authorisation result as nullable strings. Gson annotations fix the
 * JSON keys, JsonHelper turns the instance into a map or a JSON string, and title labels the
 * source.
 */
package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName

/**
 * The fields are private, so outside code reads them only through toMap, toJson or toString. The
 * key for eventCategory is event_category, unlike the camelCase keys of the other fields.
 */
internal data class OtherAuthParams(
    @SerializedName("sdkVersion") private val sdkVersion: String?,
    @SerializedName("clientId") private val clientId: String?,
    @SerializedName("partnerName") private val partnerName: String?,
    @SerializedName("logUid") private val logUid: String?,
    @SerializedName("authApp") private val authApp: String?,
    @SerializedName("channel") private val channel: String?,
    @SerializedName("authService") private val authService: String?,
    @SerializedName("successAuth") private val successAuth: String?,
    @SerializedName("isUserNew") private val isUserNew: String?,
    @SerializedName("event_category") private val eventCategory: String?,
) : AuthResultSource {

    override fun toMap(): LinkedHashMap<String, Any?> = JsonHelper.toMap(this)

    override fun toJson(): String = JsonHelper.toJson(this)

    override val title: String
        get() = "Other Authorization"

    /**
     * Replaces the data class output so that it prints the name OtherAuth, with the fields in
     * declared order.
     */
    override fun toString(): String =
        "OtherAuth(sdkVersion=$sdkVersion, clientId=$clientId, partnerName=$partnerName, logUid=$logUid, " +
            "authApp=$authApp, channel=$channel, authService=$authService, successAuth=$successAuth, " +
            "isUserNew=$isUserNew, eventCategory=$eventCategory)"
}
