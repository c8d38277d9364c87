package unnamed

import ru.talvira.api.model.ApiPrescription
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken as ddb

/**
 * Fixes the type argument of ddb to an ApiResponse holding an ApiPrescription.
 */
class PrescriptionResponseType : ddb<ApiResponse<ApiPrescription>>()
