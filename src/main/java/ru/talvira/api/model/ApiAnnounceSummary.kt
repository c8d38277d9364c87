/*
 * Pairs an announce id with an orderNumber that may be null.
 */
package ru.talvira.api.model

data class ApiAnnounceSummary(
    val announceId: Long,
    val orderNumber: Int?
)
