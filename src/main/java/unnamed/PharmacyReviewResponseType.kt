package unnamed

import ru.talvira.api.model.ApiPharmacyReview
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken as ddb

/**
 * The subclass fixes its type argument, which reflection can read despite erasure.
 */
internal class PharmacyReviewResponseType : ddb<ApiResponse<ApiPharmacyReview>>()
