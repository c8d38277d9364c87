package unnamed

import ru.talvira.api.model.ApiPrescription
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

/**
 * Fixes the type argument of TypeToken to an ApiResponse holding an ApiPrescription.
 */
class PrescriptionResponseType : TypeToken<ApiResponse<ApiPrescription>>()
