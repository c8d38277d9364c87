/*
 * Wraps YaGeocoderMetaData and serves as the metaDataProperty of a YaGeoObject.
 */
package ru.talvira.app.model.api

data class YaMetaData(
    val GeocoderMetaData: YaGeocoderMetaData
)
