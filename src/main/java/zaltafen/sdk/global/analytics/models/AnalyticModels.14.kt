/*
 * Defines analytics event models that turn themselves into a Gson JSON string and a generic map of
 * the same data. The sealed interface supplies json and params to each event, and params is parsed
 * back out of json.
 */
package zaltafen.sdk.global.analytics.models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal sealed interface AnalyticModels {

    val eventName: String
    val json: String
        get() = Gson().toJson(this)
    /**
     * Each call serializes and then re-parses, so keys for null fields, such as an unset channel,
     * are absent from the map.
     */
    val params: Map<*, *>
        get() = Gson().fromJson(json, Map::class.java)

    @Serializable
    @OptIn(ExperimentalSerializationApi::class)
    data class PopupEvent(
        @SerializedName(value = "auth_type")
        @SerialName(value = "auth_type")
        @EncodeDefault
        private val authType: String = "zaltaFen",

        @SerializedName(value = "type_front")
        @SerialName(value = "type_front")
        @EncodeDefault
        private val typeFront: String = "app",

        @SerializedName(value = "event_type")
        @SerialName(value = "event_type")
        private val eventType: String,

        @SerializedName(value = "channel")
        private val channel: String? = null,

        @SerializedName(value = "logUid")
        private val logUid: String? = null,

        @SerializedName(value = "partnerName")
        private val partnerName: String? = null,

        @SerializedName(value = "sdkVersion")
        private val sdkVersion: String? = null,

        @SerializedName(value = "clientId")
        private val clientId: String? = null,

        @SerializedName(value = "value")
        private val value: String? = null,

        @SerializedName(value = "event_category")
        @SerialName(value = "event_category")
        @EncodeDefault
        private val eventCategory: String? = "ELK"
    ) : AnalyticModels {

        // Declared in the body, so it takes no part in equals, hashCode and toString
        override var eventName: String = "SID_ELK_Popup screen"
    }

}
