package zaltafen.sdk.global.analytics.models

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

/** Serializable analytic model. Serves as a marker interface for analytics data classes.
 *
 * @property serializedModel this model serialized to JSON.
 * @property eventName name of event.
 * @property params analytic properties in map format.
 */
@Serializable
public sealed interface AnalyticModels {

    /**
     * Computed on every access with the sealed-interface serializer, so the JSON carries a "type"
     * field holding the concrete class's serial name. Null or default-valued fields without
     * EncodeDefault are left out.
     */
    public val serializedModel: String get() = this.serializeModel()
    public val eventName: String
    /**
     * Rebuilt on every access by serializing and parsing again, so the values are JsonElement
     * instances rather than plain strings, and the map also holds the "type" key.
     */
    public val params: Map<*, *> get() = this.toMap()

    /** User info analytics event.
     *
     * Fields marked with [EncodeDefault] are always written, even when they hold their default values.
     * [eventName] is declared in the body, so it is serialized but left out of equals, hashCode and toString.
     */
    @OptIn(ExperimentalSerializationApi::class)
    @Serializable
    public data class UserInfoEvent(
        @SerialName("auth_type") @field:SerializedName("auth_type") @EncodeDefault private val authType: String = "zaltaFen",
        @SerialName("type_front") @field:SerializedName("type_front") @EncodeDefault private val typeFront: String = "app",
        @SerialName("event_type") @field:SerializedName("event_type") private val eventType: String,
        @SerialName("channel") @field:SerializedName("channel") private val channel: String? = null,
        @SerialName("logUid") @field:SerializedName("logUid") private val logUid: String? = null,
        @SerialName("partnerName") @field:SerializedName("partnerName") private val partnerName: String? = null,
        @SerialName("sdkVersion") @field:SerializedName("sdkVersion") private val sdkVersion: String? = null,
        @SerialName("clientId") @field:SerializedName("clientId") private val clientId: String? = null,
        @SerialName("widget_content") @field:SerializedName("widget_content") private val widgetContent: String? = null,
        @SerialName("element_name") @field:SerializedName("element_name") private val elementName: String? = null,
        @SerialName("event_category") @field:SerializedName("event_category") @EncodeDefault private val eventCategory: String? = "ELK"
    ) : AnalyticModels {
        // With the default Json settings this value equals its initializer, so it is not written
        // to serializedModel or params.
        override val eventName: String = "SID_ELK_UserInfo widget"
    }

    /** Serializes this model to a JSON string. */
    private fun AnalyticModels.serializeModel(): String =
        Json.encodeToString(serializer(), this)

    /** Creates map implementation of [AnalyticModels] instance. */
    private fun AnalyticModels.toMap(): Map<*, *> =
        Json.parseToJsonElement(this.serializeModel()).jsonObject

}
