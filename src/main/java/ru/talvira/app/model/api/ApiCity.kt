/*
 * Describes a city as Gson deserializes it, with type tokens for single-city and city-list
 * response envelopes. It also has a default city, parsed once from an embedded JSON constant.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken
import kh.JsonFactory

data class ApiCity(
    val cityId: Long,
    val title: String,
    val rectangle: String,
    val alias: String,
    val latitude: Double,
    val longitude: Double,
    val hasDelivery: Boolean,
    val hasDiscount: Boolean,
    val hasMetro: Boolean,
    val genitiveTitle: String,
    val prepositionalTitle: String,
    val prepositionalTitleRegion: String,
    val timezone: String,
    val phone: String,
    val localPhone: String,
    val isTop: Boolean,
) {
    companion object {

        /**
         * The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson can
         * build ApiResponse<ApiCity> despite type erasure.
         */
        val API_RETURN_TYPE = object : TypeToken<ApiResponse<ApiCity>>() {}
        val API_RETURN_TYPE_LIST = object : TypeToken<ApiResponse<List<ApiCity>>>() {}

        // Fallback city parsed from the bundled JSON on first access
        val DEFAULT_CITY: ApiCity by lazy {
            // The lazy block parses once on first access and caches the result; the !! throws if
            // Gson yields null.
            JsonFactory.gson().fromJson(DEFAULT_CITY_JSON, ApiCity::class.java)!!
        }
        /**
         * Gson skips keys that have no matching property, such as pharmacyCount, so only the
         * declared fields are filled.
         */
        private const val DEFAULT_CITY_JSON = """
{
  "cityId": 1,
  "alias": "msk",
  "title": "Москва и МО",
  "prepositionalTitle": "Москве",
  "prepositionalTitleRegion": "Москве и Московской области",
  "genitiveTitle": "Москвы",
  "latitude": 55.753752280554,
  "longitude": 37.620328216585,
  "timezone": "Europe/Moscow",
  "hasDelivery": true,
  "hasMetro": true,
  "rectangle": "54.25,35.13333333|56.95,40.18333333",
  "yandexVerification": "",
  "yandexVerificationDesktop": "",
  "googleVerification": "",
  "googleVerificationDesktop": "",
  "phone": "8 (800) 555-01-23",
  "localPhone": "8 (495) 555-01-78",
  "pharmacyCount": 4675,
  "isTop": true,
  "deliveryLabel": "в течение 1-2 дней",
  "hasDiscount": true,
  "hasFolders": false
}
"""

    }
}
