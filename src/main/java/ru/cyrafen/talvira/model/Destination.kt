/*
 * Describes a destination by type, id and name, all kept as strings, plus a flag for whether it is
 * online.
 */
package ru.cyrafen.talvira.model

data class Destination(
    val destinationType: String,
    val destinationId: String,
    val destinationName: String,
    val isDestinationOnline: Boolean
)
