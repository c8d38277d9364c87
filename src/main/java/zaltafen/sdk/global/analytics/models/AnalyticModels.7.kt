/*
 * Turns analytics event models into JSON and into flat key-value maps. Each event is a case of the
 * sealed interface, with kotlinx serialization names plus Gson names as a fallback. params tries
 * four steps in order: kotlinx encode, Gson encode, kotlinx decode, Gson decode. It logs each
 * failure and returns an empty map if nothing parses.
 */
package zaltafen.sdk.global.analytics.models

import com.google.gson.annotations.SerializedName
import json.GsonProvider
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import logging.Logger

@Serializable
internal sealed interface AnalyticModels {

    /**
     * Encoding goes through the sealed interface, so the output carries a "type" discriminator
     * naming the concrete class.
     */
    val jsonString: String
        get() = Json.encodeToString(this)

    val eventName: String?

    /**
     * Model fields as a map, without the "type" class discriminator.
     * Kotlin serialization is tried first; Gson is the fallback for both encoding and decoding.
     */
    val params: Map<String, Any?>
        get() {
            val kotlinEncoded = runCatching { Json.encodeToString(this) }
            var json = kotlinEncoded.getOrNull()
            if (kotlinEncoded.isFailure || json == null) {
                Logger.e("PARSER", "Kotlin serializer couldn't serialize ${AnalyticModels::class.java} - $this")
            }
            if (json == null) {
                val gsonEncoded = runCatching { GsonProvider.gson().toJson(this) }
                json = gsonEncoded.getOrNull()
                if (gsonEncoded.isFailure || json == null) {
                    Logger.e("PARSER", "Gson couldn't serialize ${AnalyticModels::class.java} - $this")
                }
                if (json == null) {
                    json = ""
                }
            }
            // Decoding into String values fails on any null or unquoted value, such as an
            // explicitly passed null errorType, and Gson then parses the same text. If both
            // encoders failed, neither decoder yields a map and the result is empty.
            val kotlinDecoded = runCatching { Json.decodeFromString<MutableMap<String, String>?>(json) }
            @Suppress("UNCHECKED_CAST")
            var map = kotlinDecoded.getOrNull() as MutableMap<String, Any?>?
            if (kotlinDecoded.isFailure || map == null) {
                Logger.e("PARSER", "Kotlin serializer deserialize ${Map::class.java} - $json")
            }
            if (map == null) {
                val gsonDecoded = runCatching { GsonProvider.gson().fromJson(json, Map::class.java) }
                @Suppress("UNCHECKED_CAST")
                map = gsonDecoded.getOrNull() as MutableMap<String, Any?>?
                if (gsonDecoded.isFailure || map == null) {
                    Logger.e("PARSER", "Gson couldn't deserialize ${Map::class.java} - $json")
                }
            }
            // Only the kotlinx output holds the discriminator. Gson output has no "type" key, so
            // this removes nothing there.
            map?.remove("type")
            return map ?: emptyMap()
        }

    @Serializable
    data class ErrorEvent(
        @EncodeDefault
        @SerialName("auth_type") @SerializedName("auth_type")
        private val authType: String = "zaltaFen",
        @EncodeDefault
        @SerialName("type_front") @SerializedName("type_front")
        private val typeFront: String = "app",
        @SerialName("event_type") @SerializedName("event_type")
        private val eventType: String,
        @SerialName("error_type") @SerializedName("error_type")
        private val errorType: String?,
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
        @EncodeDefault
        @SerialName("event_category") @SerializedName("event_category")
        private val eventCategory: String? = "ELK",
    ) : AnalyticModels {

        /**
         * This property has an initializer, so with the default Json settings kotlinx leaves it
         * out, while Gson serializes it as an ordinary field.
         */
        override val eventName: String = "SID_Error screen"
    }
}
