package unnamed

import ru.talvira.api.model.ApiPharmacyReviewComment
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

/**
 * Narrows TypeToken to responses whose elements are ApiPharmacyReviewComment.
 */
class ApiPharmacyReviewCommentsLoader : TypeToken<ApiResponse<ApiPharmacyReviewComment>>()
