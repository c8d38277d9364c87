/*
 * Analytics events are modeled as serializable types that each supply an event name, while the
 * shared defaults build the parameter map from toMap and read the auth type back from that map.
 * Numbers are widened to Double on the way out.
 */
package zaltafen.sdk.global.analytics.models

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface AnalyticModels {
    fun getEventName(): String

    /**
     * Every Number value becomes a Double, so an Int 3 is returned as 3.0; any other value,
     * including null, is passed through unchanged.
     */
    fun getParams(): Map<String, Any?> {
        return this
            .toMap()
            .mapValues { (_, value) ->
                if (value is Number) value.toDouble() else value
            }
    }

    /**
     * Yields an empty string when the map has no "auth_type" entry or holds null for it.
     */
    fun getAuthType(): String = toMap()["auth_type"]?.toString().orEmpty()

    /**
     * EncodeDefault keeps authType, typeFront and eventCategory in the encoded output even at
     * their defaults; eventType has no default, so every caller must supply it.
     */
    @Serializable
    data class AdaptiveEvent(
        @SerializedName("auth_type")
        @SerialName("auth_type")
        @EncodeDefault
        private val authType: String = "zaltaFen",

        @SerializedName("type_front")
        @SerialName("type_front")
        @EncodeDefault
        private val typeFront: String = "app",

        @SerializedName("event_type")
        @SerialName("event_type")
        private val eventType: String,

        @SerializedName("channel")
        private val channel: String? = null,

        @SerializedName("logUid")
        private val logUid: String? = null,

        @SerializedName("partnerName")
        private val partnerName: String? = null,

        @SerializedName("sdkVersion")
        private val sdkVersion: String? = null,

        @SerializedName("clientId")
        private val clientId: String? = null,

        @SerializedName("event_category")
        @SerialName("event_category")
        @EncodeDefault
        private val eventCategory: String? = "ELK",
    ) : AnalyticModels {

        // Declared outside the constructor so it is serialized but left out of equals, hashCode and toString.
        private var eventName: String = "SID_ELK_Adaptive"

        // No constructor argument sets this name, so each instance reports the value assigned in
        // the class body.
        override fun getEventName(): String = eventName
    }
}
