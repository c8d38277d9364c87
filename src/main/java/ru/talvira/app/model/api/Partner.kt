/*
 * Read-only partner profile: branding images and color, alias, pharmacy count, rules link and
 * rating.
 */
package ru.talvira.app.model.api

interface Partner {
    val partnerId: Long
    val title: String
    val image: String
    val color: String
    val alias: String
    val squareImage: String
    val pharmacyCount: Int
    val rulesUrl: String
    val rating: ApiPartnerRating
}
