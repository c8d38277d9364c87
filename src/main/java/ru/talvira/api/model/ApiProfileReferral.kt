/*
 * Immutable holder for four required referral strings, all non-null, compared by value.
 */
package ru.talvira.api.model

data class ApiProfileReferral(
    val promocode: String,
    val title: String,
    val shareText: String,
    val rules: String
)
