/*
 * Immutable value holder for one city: names in several grammatical forms, coordinates, feature
 * flags, timezone and phones.
 */
package ru.talvira.api.model

/**
 * Only titleLong is nullable; rectangle is kept as an unparsed string.
 */
data class ApiCity(
    val cityId: Long,
    val title: String,
    val titleLong: String?,
    val rectangle: String,
    val alias: String,
    val latitude: Double,
    val longitude: Double,
    val hasDelivery: Boolean,
    val hasDiscount: Boolean,
    val hasMetro: Boolean,
    val genitiveTitle: String,
    val prepositionalTitle: String,
    val prepositionalTitleRegion: String,
    val timezone: String,
    val phone: String,
    val localPhone: String,
    val isTop: Boolean
)
