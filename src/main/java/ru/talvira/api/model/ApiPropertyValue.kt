/*
 * Immutable property value tied to a property by propertyId; url, image and imageInfo are
 * nullable.
 */
package ru.talvira.api.model

data class ApiPropertyValue(
    val propertyValueId: Long,
    val propertyId: Long,
    val title: String,
    val alias: String,
    val url: String?,
    val image: String?,
    val hasInstruction: Boolean,
    val imageInfo: ApiImageInfo?,
    val isReviewsDisabled: Boolean
)
