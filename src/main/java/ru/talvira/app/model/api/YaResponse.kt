/*
 * Holds the geo object collection found in a YaResult's response field.
 */
package ru.talvira.app.model.api

data class YaResponse(
    val GeoObjectCollection: YaGeoObjectCollection
)
