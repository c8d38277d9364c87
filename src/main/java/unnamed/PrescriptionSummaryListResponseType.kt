/*
 * Subclassing TypeToken keeps ApiResponse<List<ApiPrescriptionSummary>> visible to Gson at
 * runtime.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiPrescriptionSummary
import ru.talvira.api.model.ApiResponse

class PrescriptionSummaryListResponseType : TypeToken<ApiResponse<List<ApiPrescriptionSummary>>>()
