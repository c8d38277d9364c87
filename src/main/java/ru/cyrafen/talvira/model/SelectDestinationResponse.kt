/*
 * Carries a single success flag, which must be given explicitly.
 */
package ru.cyrafen.talvira.model

data class SelectDestinationResponse (
    val success: Boolean
)
