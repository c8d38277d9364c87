/*
 * Groups five float scores for a partner, from reliability to totalRating, in one record.
 */
package ru.talvira.api.model

data class ApiPartnerRating(
    val reliability: Float,
    val speed: Float,
    val products: Float,
    val userRating: Float,
    val totalRating: Float
)
