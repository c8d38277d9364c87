/*
 * Wraps a single YaGeoObject under the capitalised field GeoObject.
 */
package ru.talvira.app.model.api

data class YaGeoObjectCollectionElement(
    val GeoObject: YaGeoObject
)
