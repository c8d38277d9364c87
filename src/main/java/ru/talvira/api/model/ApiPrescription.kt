/*
 * Extends the prescription summary with its item list. The constructor parameters without val are
 * passed straight to the parent's properties, so items is the only property this class adds.
 */
package ru.talvira.api.model

import java.time.ZonedDateTime

class ApiPrescription(
    prescriptionId: Long,
    createdAt: ZonedDateTime,
    dateEnd: String,
    organization: String,
    address: String?,
    titles: List<String>,
    val items: List<ApiPrescriptionItem>
) : ApiPrescriptionSummary(
    prescriptionId = prescriptionId,
    createdAt = createdAt,
    dateEnd = dateEnd,
    organization = organization,
    address = address,
    titles = titles
)
