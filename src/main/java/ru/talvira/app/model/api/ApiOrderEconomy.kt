/*
 * Represents a titled saving amount for an order, stored as a float value.
 */
package ru.talvira.app.model.api

data class ApiOrderEconomy(
    val title: String,
    val value: Float
)
