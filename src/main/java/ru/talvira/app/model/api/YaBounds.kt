/*
 * Wraps the one YaEnvelope that YaGeoObject uses as its boundedBy area.
 */
package ru.talvira.app.model.api

data class YaBounds(
    val Envelope: YaEnvelope
)
