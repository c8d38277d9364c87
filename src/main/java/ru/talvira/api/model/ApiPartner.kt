/*
 * Holds one partner's details as a read-only record: legal and contact text, images, an attached
 * file, rule texts, a nested rating, and flags for discount, pickup and delivery.
 */
package ru.talvira.api.model

/**
 * Only the three file fields, loyaltyRules and distanceTradingRules may be null, while fileSize is
 * a non-null Int.
 */
data class ApiPartner(
    val alias: String,
    val color: String,
    val description: String,
    val fileExt: String?,
    val fileName: String?,
    val fileSize: Int,
    val fileUrl: String?,
    val image: String,
    val inn: String,
    val legalAddress: String,
    val legalName: String,
    val legalNameShort: String,
    val ogrn: String,
    val partnerId: Long,
    val pharmacyCount: Int,
    val phone: String,
    val rating: ApiPartnerRating,
    val rules: String,
    val rulesUrl: String,
    val siteUrl: String,
    val loyaltyRules: String?,
    val squareImage: String,
    val title: String,
    val distanceTradingRules: String?,
    val hasDiscount: Boolean,
    val hasPickup: Boolean,
    val hasExtendedPickup: Boolean,
    val isExtendedPickupOnly: Boolean,
    val hasDelivery: Boolean
)
