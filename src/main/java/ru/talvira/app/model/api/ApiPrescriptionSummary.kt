/*
 * Holds one prescription's summary fields in an open class, so subtypes can extend it.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken
import java.time.ZonedDateTime

open class ApiPrescriptionSummary (
    val prescriptionId: Long,
    val createdAt: ZonedDateTime,
    val dateEnd: String,
    val organization: String,
    val address: String?,
    val titles: List<String>,
) {
    companion object {
        /**
         * Anonymous TypeToken subclass keeps the list element type at runtime for Gson's generic
         * decoding.
         */
        val API_RETURN_TYPE_LIST = object: TypeToken<ApiResponse<List<ApiPrescriptionSummary>>>(){}
    }
}
