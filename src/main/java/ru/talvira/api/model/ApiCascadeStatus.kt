/*
 * Carries a state and sender as text, plus a hasNext flag; sentAt and deliveredAt are nullable, so
 * readers must handle missing timestamps.
 */
package ru.talvira.api.model

import java.time.ZonedDateTime

data class ApiCascadeStatus (
        val state: String,
        val sender: String,
        val sentAt: ZonedDateTime?,
        val deliveredAt: ZonedDateTime?,
        val hasNext: Boolean
)
