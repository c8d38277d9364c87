/*
 * Defines analytics events that are serializable with both Gson and kotlinx.serialization. Each
 * event reports an auth type, an event name and a parameter map built by toMap().
 */
package zaltafen.sdk.global.analytics.models

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Being sealed, all implementations must live in this module and package, so kotlinx can serialize
 * the interface polymorphically.
 */
@Serializable
sealed interface AnalyticModels {
    /**
     * PopupErrorEvent doesn't override this, so it returns this constant whatever authType it was
     * built with.
     */
    fun getAuthType(): String = "zaltaFen"
    fun getEventName(): String
    /**
     * The map is rebuilt on each call, so it reflects the event's current state.
     */
    fun getParams(): Map<String, Any> = toMap()

    @OptIn(ExperimentalSerializationApi::class)
    @Serializable
    data class PopupErrorEvent(
        @SerializedName("auth_type") @SerialName("auth_type") @EncodeDefault private val authType: String = "zaltaFen",
        @SerializedName("type_front") @SerialName("type_front") @EncodeDefault private val typeFront: String = "app",
        @SerializedName("event_type") @SerialName("event_type") private val eventType: String,
        @SerializedName("channel") private val channel: String? = null,
        @SerializedName("logUid") private val logUid: String? = null,
        @SerializedName("partnerName") private val partnerName: String? = null,
        @SerializedName("sdkVersion") private val sdkVersion: String? = null,
        @SerializedName("clientId") private val clientId: String? = null,
        @SerializedName("event_category") @SerialName("event_category") @EncodeDefault private val eventCategory: String? = "ELK",
    ) : AnalyticModels {
        // Serialized as "eventName"; not part of equals/hashCode/toString
        private var eventName: String = "SID_ELK_Popup Error"

        // eventName is never reassigned in this class, so every instance reports its initial
        // value.
        override fun getEventName() = eventName
    }
}
