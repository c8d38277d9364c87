/*
 * Holds the payload for a native WebView error during authentication, annotated for both Gson and
 * kotlinx.serialization so either encoder writes the same JSON keys. Only eventType must be
 * supplied; the other fields have defaults.
 */
package zaltafen.sdk.global.analytics.models

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
interface AnalyticModels {

    @Serializable
    data class NativeWebViewErrorForAuth(
        @EncodeDefault
        @SerializedName("auth_type")
        @SerialName("auth_type")
        private val authType: String = "zaltaFen",
        @EncodeDefault
        @SerializedName("type_front")
        @SerialName("type_front")
        private val typeFront: String = "app",
        @SerializedName("channel")
        private val channel: String? = null,
        @SerializedName("partnerName")
        private val partnerName: String? = null,
        @SerializedName("sdkVersion")
        private val sdkVersion: String? = null,
        @SerializedName("clientId")
        private val clientId: String? = null,
        @SerializedName("final_event")
        @SerialName("final_event")
        private val finalEvent: String? = null,
        @SerializedName("event_type")
        @SerialName("event_type")
        private val eventType: String,
        @EncodeDefault
        @SerializedName("event_category")
        @SerialName("event_category")
        private val eventCategory: String? = "webView"
    ) : AnalyticModels {

        /**
         * Gson writes this field as "eventName". kotlinx skips it while it holds its initializer,
         * unless defaults are encoded.
         */
        val eventName: String = "SID_Auth native error"
    }
}
