/*
 * Defines analytics event payloads for a login authorization result that either Gson or
 * kotlinx.serialization can write. AuthResult takes every field as an optional string and exposes
 * only a fixed event name. It supplies value equality, hashing and a readable dump over its ten
 * constructor fields, so instances behave like data objects.
 */
package zaltafen.sdk.global.analytics.models

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Marked serializable so kotlinx.serialization can encode subclasses polymorphically through this
 * sealed type.
 */
@Serializable
sealed interface AnalyticModels {

    /**
     * Each field defaults to null. Only eventCategory is renamed, to "event_category" for both
     * Gson and kotlinx.serialization, and EncodeDefault makes kotlinx.serialization write it even
     * when it still holds null.
     */
    @Serializable
    class AuthResult(
        @SerializedName(value = "sdkVersion")
        private val sdkVersion: String? = null,
        @SerializedName(value = "clientId")
        private val clientId: String? = null,
        @SerializedName(value = "partnerName")
        private val partnerName: String? = null,
        @SerializedName(value = "logUid")
        private val logUid: String? = null,
        @SerializedName(value = "authApp")
        private val authApp: String? = null,
        @SerializedName("channel")
        private val channel: String? = null,
        @SerializedName("personalView")
        private val personalView: String? = null,
        @SerializedName("result")
        private val result: String? = null,
        @SerializedName("errorDescription")
        private val errorDescription: String? = null,
        @SerializedName(value = "event_category")
        @SerialName(value = "event_category")
        @EncodeDefault
        private val eventCategory: String? = null
    ) : AnalyticModels {
        /**
         * The same for every instance and left out of equals, hashCode and toString; as a
         * defaulted body property, kotlinx.serialization omits it unless defaults are encoded,
         * while Gson writes it as an ordinary field.
         */
        val eventName: String = "ZaltaFen Login Auth Result"

        /**
         * Two instances are equal only when all ten constructor fields match, with null matching
         * null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AuthResult) return false

            if (sdkVersion != other.sdkVersion) return false
            if (clientId != other.clientId) return false
            if (partnerName != other.partnerName) return false
            if (logUid != other.logUid) return false
            if (authApp != other.authApp) return false
            if (channel != other.channel) return false
            if (personalView != other.personalView) return false
            if (result != other.result) return false
            if (errorDescription != other.errorDescription) return false
            return eventCategory == other.eventCategory
        }

        override fun hashCode(): Int {
            // Named result1 because result is already a field; null fields add 0, so an instance
            // whose only non-null field is eventCategory hashes to that string's own hash.
            var result1 = sdkVersion?.hashCode() ?: 0
            result1 = 31 * result1 + (clientId?.hashCode() ?: 0)
            result1 = 31 * result1 + (partnerName?.hashCode() ?: 0)
            result1 = 31 * result1 + (logUid?.hashCode() ?: 0)
            result1 = 31 * result1 + (authApp?.hashCode() ?: 0)
            result1 = 31 * result1 + (channel?.hashCode() ?: 0)
            result1 = 31 * result1 + (personalView?.hashCode() ?: 0)
            result1 = 31 * result1 + (result?.hashCode() ?: 0)
            result1 = 31 * result1 + (errorDescription?.hashCode() ?: 0)
            result1 = 31 * result1 + (eventCategory?.hashCode() ?: 0)
            return result1
        }

        /**
         * Prints all ten fields in declaration order, private ones and errorDescription included.
         */
        override fun toString(): String =
            "AuthResult(sdkVersion=$sdkVersion, clientId=$clientId, partnerName=$partnerName, logUid=$logUid" +
                ", authApp=$authApp, channel=$channel, personalView=$personalView, result=$result" +
                ", errorDescription=$errorDescription, eventCategory=$eventCategory)"

        /**
         * An empty companion gives the serialization plugin a place to put
         * AuthResult.serializer().
         */
        companion object
    }
}
