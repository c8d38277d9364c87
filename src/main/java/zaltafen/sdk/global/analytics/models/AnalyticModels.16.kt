/*
 * Turns analytics events into either a JSON string or a flat map of parameters. Each event
 * implements the interface and supplies its name; serializeModel encodes it with
 * kotlinx.serialization, while params reads its fields by reflection. The keys differ: JSON uses
 * serial names such as auth_type, params uses field names such as authType.
 */
package zaltafen.sdk.global.analytics.models

import com.google.gson.annotations.SerializedName
import java.lang.reflect.Modifier
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

@Serializable
interface AnalyticModels {
    val eventName: String
    /**
     * Computed on each read, so every access walks the fields by reflection again.
     */
    val params: Map<String, Any>
        get() = toMap()

    /**
     * The serializer is looked up for the runtime class, so the fields of the concrete event are
     * encoded.
     */
    fun serializeModel(): String = Json.encodeToString(serializer(this::class.java), this)

    /**
     * Only fields declared on the runtime class are read, not inherited ones.
     */
    fun Any.toMap(): Map<String, Any> {
        val result = mutableMapOf<String, Any>()

        this::class.java.declaredFields.forEach { field ->
            field.isAccessible = true

            // Static fields (companion, serializer) are skipped
            if (!Modifier.isStatic(field.modifiers)) {
                val value = field.get(this)
                // Null fields are dropped, so they never appear as keys.
                value?.let {
                    if (it is String) {
                        result[field.name] = it
                    } else {
                        // A non-string value adds its own fields instead of one entry; a nested
                        // field sharing an outer name overwrites it.
                        result.putAll(it.toMap())
                    }
                }
            }
        }

        return result
    }

    /**
     * The default Json instance leaves out properties still at their default unless marked
     * EncodeDefault, so is_adaptive is written even as null while a null channel or logUid is
     * omitted.
     */
    @OptIn(ExperimentalSerializationApi::class)
    @Serializable
    data class ProfitsEvent(
        @EncodeDefault
        @SerialName("auth_type")
        @SerializedName("auth_type")
        private val authType: String = "zaltaFen",
        @EncodeDefault
        @SerialName("type_front")
        @SerializedName("type_front")
        private val typeFront: String = "app",
        @SerialName("event_type")
        @SerializedName("event_type")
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
        @SerializedName("value")
        private val value: String? = null,
        @EncodeDefault
        @SerialName("event_category")
        @SerializedName("event_category")
        private val eventCategory: String? = "ELK",
        @SerialName("element_name")
        @SerializedName("element_name")
        private val elementName: String? = null,
        @SerialName("widget_name")
        @SerializedName("widget_name")
        private val widgetName: String? = null,
        @EncodeDefault
        @SerialName("is_adaptive")
        @SerializedName("is_adaptive")
        private val isAdaptive: String? = null,
    ) : AnalyticModels {
        // Declared in the body, so it is serialized but left out of equals, hashCode and toString
        override val eventName: String = "SID_ELK_Profits widget"
    }

}
