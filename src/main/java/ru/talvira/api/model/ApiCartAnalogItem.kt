/*
 * Pairs a target product with an analog, which may be null, tagged by an analogType string.
 */
package ru.talvira.api.model

data class ApiCartAnalogItem(
    val target: ApiCartTargetProduct,
    val analog: ApiCartAnalogProduct?,
    val analogType: String,
)
