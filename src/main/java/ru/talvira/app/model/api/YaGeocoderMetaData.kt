/*
 * Holds an object's kind, text and precision, all as plain strings.
 */
package ru.talvira.app.model.api

data class YaGeocoderMetaData(
    val kind: String,
    val text: String,
    val precision: String
)
