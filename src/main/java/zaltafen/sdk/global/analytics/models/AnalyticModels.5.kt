/*
 * Defines analytics event payloads serializable with both Gson and kotlinx.serialization;
 * ButtonShow describes a login button display, with every field nullable and defaulting to null.
 */
package zaltafen.sdk.global.analytics.models

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When encoded through this sealed base type, kotlinx.serialization adds a class discriminator to
 * tell subtypes apart.
 */
@Serializable
sealed interface AnalyticModels {
    companion object

    /**
     * Событие показа кнопки входа.
     * */
    @Serializable
    data class ButtonShow(
        @SerializedName("sdkVersion")
        val sdkVersion: String? = null,
        @SerializedName("clientId")
        val clientId: String? = null,
        @SerializedName("partnerName")
        val partnerName: String? = null,
        @SerializedName("logUid")
        val logUid: String? = null,
        @SerializedName("authApp")
        val authApp: String? = null,
        @SerializedName("channel")
        val channel: String? = null,
        @SerializedName("personalView")
        val personalView: String? = null,
        @SerializedName("event_category")
        @SerialName("event_category")
        @EncodeDefault
        val eventCategory: String? = null
    ) : AnalyticModels {
        /**
         * Declared in the body, so data-class equals, hashCode, copy and toString ignore it.
         */
        val eventName: String = "ZaltaFen Login Show"
    }
}
