/*
 * Analytics events form a sealed family of data classes that both kotlinx.serialization and Gson
 * can encode. Each event supplies its own name, and the shared params getter rebuilds the field
 * map through Gson on every access.
 */
package zaltafen.sdk.global.analytics.models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Suppress("PropertyName")
@Serializable
sealed interface AnalyticModels {

    /**
     * EncodeDefault makes kotlinx.serialization write authType, typeFront and eventCategory even
     * when left at their defaults. The null-defaulted fields are written only when set, unless the
     * encoder is configured to encode defaults. Gson skips null fields by default, so params on a
     * bare instance holds only the non-null ones.
     */
    @OptIn(ExperimentalSerializationApi::class)
    @Serializable
    data class OpenWebViewForAuth(
        @SerializedName("auth_type") @SerialName("auth_type") @EncodeDefault val authType: String = "zaltaFen",
        @SerializedName("type_front") @SerialName("type_front") @EncodeDefault val typeFront: String = "app",
        @SerializedName("channel") val channel: String? = null,
        @SerializedName("logUid") val logUid: String? = null,
        @SerializedName("partnerName") val partnerName: String? = null,
        @SerializedName("sdkVersion") val sdkVersion: String? = null,
        @SerializedName("clientId") val clientId: String? = null,
        @SerializedName("is_default_color") @SerialName("is_default_color") val isDefaultColor: String? = null,
        @SerializedName("event_category") @SerialName("event_category") @EncodeDefault val eventCategory: String? = "AUTH"
    ) : AnalyticModels {

        /**
         * Because this property has a backing field, Gson also puts it into params under the key
         * eventName.
         */
        override val eventName: String = "SID_AUTH open browser"
    }

    /**
     * Each event class fixes its own name.
     */
    val eventName: String

    // Defaults to the simple name of the implementing class
    val eventType: String
        get() = javaClass.simpleName

    // Event fields as a map keyed by their Gson names
    val params: Map<String, Any>
        get() = Gson().toJsonTree(this).asJsonObject.entrySet().associate { (key, value) -> key to value }
}
