/*
 * Destination list returned together with a success flag.
 */
package ru.cyrafen.talvira.model

data class GetDestinationResponse(
	val destinations: ArrayList<Destination>,
	val success: Boolean
)
