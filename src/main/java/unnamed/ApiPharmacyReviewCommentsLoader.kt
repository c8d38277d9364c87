package unnamed

import ru.talvira.api.model.ApiPharmacyReviewComment
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken as ddb

/**
 * Narrows ddb to responses whose elements are ApiPharmacyReviewComment.
 */
class ApiPharmacyReviewCommentsLoader : ddb<ApiResponse<ApiPharmacyReviewComment>>()
