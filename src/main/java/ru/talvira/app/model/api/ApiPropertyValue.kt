/*
 * Property value record; url, image and imageInfo are nullable, and the constructor requires every
 * other field.
 */
package ru.talvira.app.model.api

data class ApiPropertyValue(
    val propertyValueId: Long,
    val propertyId: Long,
    val title: String,
    val alias: String,
    val url: String?,
    val image: String?,
    val hasInstruction: Boolean,
    val imageInfo: ApiImageInfo?
)
