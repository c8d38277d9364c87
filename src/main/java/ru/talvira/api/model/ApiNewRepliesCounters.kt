/*
 * Carries new-reply counts per kind; total is stored, not computed here.
 */
package ru.talvira.api.model

data class ApiNewRepliesCounters(
    val articleComments: Int,
    val pharmacyReviews: Int,
    val productReviews: Int,
    val total: Int
)
