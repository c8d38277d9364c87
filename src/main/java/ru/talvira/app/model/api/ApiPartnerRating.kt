/*
 * Groups five Float rating scores, including a user and a total score.
 */
package ru.talvira.app.model.api

data class ApiPartnerRating(
    val reliability: Float,
    val speed: Float,
    val products: Float,
    val userRating: Float,
    val totalRating: Float
)
