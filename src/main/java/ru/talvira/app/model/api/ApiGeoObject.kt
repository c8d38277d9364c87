/*
 * Models one place returned by the API, with its name forms, coordinates, pharmacy count and city.
 * The companion adds type tokens for decoding wrapped responses, and a fallback place that is
 * built once from embedded JSON.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken
import kh.f0_2

data class ApiGeoObject(

    val geoObjectId: Long,

    val title: String,
    val prepositionalTitle: String,
    val genitiveTitle: String,

    val latitude: Double,
    val longitude: Double,

    val pharmacyCount: Int,

    val city: ApiCity
) {
    companion object {
        /**
         * The keys repeat this class's property names, and the city is a nested object.
         */
        private const val DEFAULT_CITY_JSON = """
{
  "geoObjectId": 1,
  "title": "Москва",
  "prepositionalTitle": "Москве",
  "genitiveTitle": "Москвы",
  "latitude": 55.7358603,
  "longitude": 37.587651,
  "pharmacyCount": 2589,
  "city": {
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
    "phone": "8 (800) 555-01-00",
    "localPhone": "8 (495) 555-01-01",
    "pharmacyCount": 4675,
    "isTop": true,
    "deliveryLabel": "в течение 1-2 дней",
    "hasDiscount": true,
    "hasFolders": false
  }
}
"""

        /**
         * Anonymous subclasses keep the generic argument at runtime, which erasure would drop from
         * a plain class literal.
         */
        val API_RETURN_TYPE = object : TypeToken<ApiResponse<ApiGeoObject>>() {}
        val API_RETURN_TYPE_LIST = object : TypeToken<ApiResponse<List<ApiGeoObject>>>() {}

        // Default city, parsed lazily from the bundled JSON
        val DEFAULT_CITY: ApiGeoObject by lazy {
            // The !! throws NullPointerException on a null result. If this throws, lazy caches
            // nothing and retries on the next access.
            f0_2.G().m(DEFAULT_CITY_JSON, ApiGeoObject::class.java)!!
        }
    }
}
