/*
 * Provides a fixed default location as a geo object and a city, each parsed from an embedded JSON
 * literal into the API model types with the shared gson instance. Parsing is deferred by lazy, so
 * it runs on the first getter call and that same object is returned on every later call. The geo
 * object carries its own nested city, parsed separately from the standalone city, so the two city
 * objects are distinct instances built from the same field values.
 */
package ru.talvira.app.utils

import java.util.TimeZone

import ru.talvira.api.model.ApiCity
import ru.talvira.api.model.ApiGeoObject
import ru.talvira.api.util.gson

/**
 * Being abstract with only companion members, the class is never instantiated; callers use the
 * companion getters directly.
 */
abstract class Constants {
    companion object {
        private val utcZone: TimeZone = TimeZone.getTimeZone("UTC")

        /**
         * lazy uses its default synchronized mode here, so concurrent first calls parse the
         * literal once and all see the same instance.
         */
        private val moscowGeoObjectLazy = lazy {
            //language=json
            gson.fromJson("""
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
    "phone": "8 (800) 555-01-23",
    "localPhone": "8 (495) 555-01-45",
    "pharmacyCount": 4675,
    "isTop": true,
    "deliveryLabel": "в течение 1-2 дней",
    "hasDiscount": true,
    "hasFolders": false
  }
}
""", ApiGeoObject::class.java)
        }
        /**
         * Parsed independently of the geo object above, so the nested city and this one are
         * different objects with equal field values.
         */
        private val moscowCityLazy = lazy {
            //language=json
            gson.fromJson("""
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
  "localPhone": "8 (495) 555-01-45",
  "pharmacyCount": 4675,
  "isTop": true,
  "deliveryLabel": "в течение 1-2 дней",
  "hasDiscount": true,
  "hasFolders": false
}
""", ApiCity::class.java)
        }

        /**
         * The first call triggers the JSON parse, so any parse failure surfaces here rather than
         * at class load.
         */
        fun getMoscowGeoObject(): ApiGeoObject = moscowGeoObjectLazy.value
        fun getMoscowCity(): ApiCity = moscowCityLazy.value
    }
}
