package zaltafen.sdk.global.analytics.models

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Models for analytics events.
 */
@Serializable
internal sealed interface AnalyticModels {
    /**
     * Model for analytics events of the native webview for auth.
     *
     * @property authType type of auth
     * @property typeFront source analytics from native/web
     * @property channel channel
     * @property partnerName  partner name
     * @property sdkVersion  SDK version
     * @property clientId  client id
     * @property screenType  screen type
     * @property finalEvent  final event status
     * @property eventType  event type
     * @property eventCategory  event category
     *
     */
    @Serializable
    data class NativeWebViewForAuth(
        @SerializedName("auth_type")
        @SerialName("auth_type")
        @EncodeDefault
        val authType: String = "zaltaFen",
        @SerializedName("type_front")
        @SerialName("type_front")
        @EncodeDefault
        val typeFront: String = "app",
        @SerializedName("channel")
        val channel: String? = null,
        @SerializedName("partnerName")
        val partnerName: String? = null,
        @SerializedName("sdkVersion")
        val sdkVersion: String? = null,
        @SerializedName("clientId")
        val clientId: String? = null,
        @SerializedName("screen_type")
        @SerialName("screen_type")
        val screenType: String? = null,
        @SerializedName("final_event")
        @SerialName("final_event")
        val finalEvent: String? = null,
        @SerializedName("event_type")
        @SerialName("event_type")
        val eventType: String,
        @SerializedName("event_category")
        @SerialName("event_category")
        @EncodeDefault
        val eventCategory: String? = "webView",
    ) : AnalyticModels {
        // Not part of equals/hashCode/toString; serialized only when it differs from the default.
        val eventName: String = "SID_Auth native"
    }
}
