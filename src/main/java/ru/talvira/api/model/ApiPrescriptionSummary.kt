/*
 * Open base class with the prescription header fields, which ApiPrescription extends. It is not a
 * data class, so equality compares references.
 */
package ru.talvira.api.model

import java.time.ZonedDateTime

open class ApiPrescriptionSummary(
    val prescriptionId: Long,
    val createdAt: ZonedDateTime,
    val dateEnd: String,
    val organization: String,
    val address: String?,
    val titles: List<String>
)
