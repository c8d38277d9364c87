/*
 * Lists the featureMember elements, each wrapping one YaGeoObject.
 */
package ru.talvira.app.model.api

data class YaGeoObjectCollection(
    val featureMember: List<YaGeoObjectCollectionElement>
)
