/*
 * Tops the nesting: response, then GeoObjectCollection, featureMember, and GeoObject.
 */
package ru.talvira.app.model.api

data class YaResult(
    val response: YaResponse
)
