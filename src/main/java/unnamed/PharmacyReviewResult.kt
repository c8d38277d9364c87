package unnamed

import ru.talvira.api.model.ApiPharmacyReview
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken as ddb

/**
 * A concrete subclass of ddb, fixed to ApiResponse of ApiPharmacyReview.
 */
class PharmacyReviewResult : ddb<ApiResponse<ApiPharmacyReview>>()
