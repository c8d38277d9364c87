package unnamed

import ru.talvira.api.model.ApiPharmacyReview
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

/**
 * A concrete subclass of TypeToken, fixed to ApiResponse of ApiPharmacyReview.
 */
class PharmacyReviewResult : TypeToken<ApiResponse<ApiPharmacyReview>>()
