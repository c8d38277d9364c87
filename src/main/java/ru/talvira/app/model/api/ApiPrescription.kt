/*
 * Extends a prescription summary with its item list, passing the summary fields straight to
 * ApiPrescriptionSummary.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken
import java.time.ZonedDateTime

class ApiPrescription(
    id: Long,
    createdAt: ZonedDateTime,
    dateEnd: String,
    organization: String,
    image: String?,
    titles: List<String>,
    val items: List<ApiPrescriptionItem>
) : ApiPrescriptionSummary(id, createdAt, dateEnd, organization, image, titles) {
    companion object {
        /**
         * Used to decode one full prescription, items included, inside ApiResponse.
         */
        val API_RETURN_TYPE = object : TypeToken<ApiResponse<ApiPrescription>>() {}
    }
}
