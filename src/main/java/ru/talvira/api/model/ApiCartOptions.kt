/*
 * Optional cart flags, each defaulting to null so that any subset can be set.
 */
package ru.talvira.api.model

data class ApiCartOptions(
    val isPartial: Boolean? = null,
    val isDeliveryOnly: Boolean? = null,
    val withDisabled: Boolean? = null,
    val withUnchecked: Boolean? = null
)
