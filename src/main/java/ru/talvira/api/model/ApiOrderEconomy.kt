/*
 * Pairs a non-null text title with a non-null float value.
 */
package ru.talvira.api.model

data class ApiOrderEconomy(
    val title: String,
    val value: Float
)
