package unnamed

import ru.talvira.api.model.ApiPharmacyReviewComment
import ru.talvira.api.model.ApiResponse

/**
 * Narrows ddb to responses whose elements are ApiPharmacyReviewComment.
 */
class ApiPharmacyReviewCommentsLoader : ddb<ApiResponse<ApiPharmacyReviewComment>>()
