/*
 * Describes one found object by its name, description, geocoder metadata and bounding envelope.
 */
package ru.talvira.app.model.api

data class YaGeoObject(
    val metaDataProperty: YaMetaData,
    val description: String,
    val name: String,
    val boundedBy: YaBounds
)
