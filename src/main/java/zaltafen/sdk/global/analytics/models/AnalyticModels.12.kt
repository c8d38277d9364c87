/*
 * Defines analytics event models that Gson turns into JSON strings and key-value maps. Each model
 * gives an event name, while params and authType are rebuilt on every read by serializing the
 * model to JSON and parsing it back into a Map through one shared Gson. OtherAuth keeps every
 * field private, so serialization is the only way its values leave the object; Gson names keys by
 * @SerializedName, kotlinx.serialization by @SerialName.
 */
package zaltafen.sdk.global.analytics.models

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface AnalyticModels {
    /**
     * Read from the serialized map, so it is empty when no "auth_type" key exists; OtherAuth
     * declares no such field, so its value is an empty string.
     */
    val authType: String
        get() = toMap()["auth_type"]?.toString().orEmpty()
    val eventName: String
    val params: Map<*, *>
        get() = toMap()

    companion object {
        // Created on first use and shared by every model.
        private val gson: Gson by lazy {
            GsonBuilder().setNumberToNumberStrategy(ToNumberPolicy.BIG_DECIMAL).create()
        }
    }

    fun AnalyticModels.serializeModel(): String {
        return gson.toJson(this)
    }

    /**
     * Round-trips through a JSON string, and Gson skips null fields by default, so
     * OtherAuth(clientId = "x") yields {clientId=x, eventName=Other Authorization}. As member
     * extensions, this and serializeModel can be called only where an AnalyticModels receiver is
     * in scope.
     */
    fun AnalyticModels.toMap(): Map<*, *> {
        return gson.fromJson(gson.toJson(this), Map::class.java)
    }

    @OptIn(ExperimentalSerializationApi::class)
    @Serializable
    class OtherAuth(
        @SerializedName("sdkVersion")
        private val sdkVersion: String? = null,
        @SerializedName("clientId")
        private val clientId: String? = null,
        @SerializedName("partnerName")
        private val partnerName: String? = null,
        @SerializedName("logUid")
        private val logUid: String? = null,
        @SerializedName("authApp")
        private val authApp: String? = null,
        @SerializedName("channel")
        private val channel: String? = null,
        @SerializedName("authService")
        private val authService: String? = null,
        @SerializedName("successAuth")
        private val successAuth: String? = null,
        @SerializedName("isUserNew")
        private val isUserNew: String? = null,
        @SerializedName("event_category")
        @SerialName("event_category")
        @EncodeDefault
        private val eventCategory: String? = null,
        override val eventName: String  = "Other Authorization"
    ) : AnalyticModels {

        /**
         * Compares the ten private fields but not eventName, so two instances that differ only in
         * event name are equal; hashCode and toString leave it out too.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OtherAuth) return false

            if (sdkVersion != other.sdkVersion) return false
            if (clientId != other.clientId) return false
            if (partnerName != other.partnerName) return false
            if (logUid != other.logUid) return false
            if (authApp != other.authApp) return false
            if (channel != other.channel) return false
            if (authService != other.authService) return false
            if (successAuth != other.successAuth) return false
            if (isUserNew != other.isUserNew) return false
            if (eventCategory != other.eventCategory) return false

            return true
        }

        override fun hashCode(): Int {
            // Folds the fields in the order equals uses, multiplying by 31 and treating null as 0,
            // so an all-null instance hashes to 0.
            var result = sdkVersion?.hashCode() ?: 0
            result = 31 * result + (clientId?.hashCode() ?: 0)
            result = 31 * result + (partnerName?.hashCode() ?: 0)
            result = 31 * result + (logUid?.hashCode() ?: 0)
            result = 31 * result + (authApp?.hashCode() ?: 0)
            result = 31 * result + (channel?.hashCode() ?: 0)
            result = 31 * result + (authService?.hashCode() ?: 0)
            result = 31 * result + (successAuth?.hashCode() ?: 0)
            result = 31 * result + (isUserNew?.hashCode() ?: 0)
            result = 31 * result + (eventCategory?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "OtherAuth(" +
                    "sdkVersion=$sdkVersion, " +
                    "clientId=$clientId, " +
                    "partnerName=$partnerName, " +
                    "logUid=$logUid, " +
                    "authApp=$authApp, " +
                    "channel=$channel, " +
                    "authService=$authService, " +
                    "successAuth=$successAuth, " +
                    "isUserNew=$isUserNew, " +
                    "eventCategory=$eventCategory" +
                    ")"
        }
    }
}
