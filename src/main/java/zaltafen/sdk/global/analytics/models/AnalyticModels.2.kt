/*
 * Defines analytics event payloads that are annotated for both kotlinx.serialization and Gson, so
 * either library writes the same snake_case keys for the fixed fields.
 */
package zaltafen.sdk.global.analytics.models

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Being sealed and serializable lets kotlinx encode subtypes polymorphically through this
 * interface, which adds a class discriminator key to the output.
 */
@Serializable
sealed interface AnalyticModels {

    @Serializable
    data class App2AppDialogModel(
        @EncodeDefault
        @SerialName(value = "auth_type")
        @SerializedName(value = "auth_type")
        val authType: String = "zaltaFen",
        @EncodeDefault
        @SerialName("type_front")
        @SerializedName("type_front")
        val typeFront: String = "app",
        @SerialName("event_type")
        @SerializedName("event_type")
        val eventType: String,
        @SerializedName("channel")
        val channel: String? = null,
        @SerializedName("logUid")
        val logUid: String? = null,
        @SerializedName("partnerName")
        val partnerName: String? = null,
        @SerializedName("sdkVersion")
        val sdkVersion: String? = null,
        @SerializedName("clientId")
        val clientId: String? = null,
        @SerializedName("value")
        val value: String? = null,
        @EncodeDefault
        @SerialName("event_category")
        @SerializedName("event_category")
        val eventCategory: String? = "APP2APP",
    ) : AnalyticModels {
        // Serialized, but kept out of equals, hashCode and toString.
        var eventName: String = "Sber ID Auth Popup"
    }

}
