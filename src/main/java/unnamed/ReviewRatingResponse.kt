package unnamed

import ru.talvira.api.model.ApiResponse
import ru.talvira.api.model.ApiReviewRating

/**
 * Fixes the response type to a single review rating.
 */
class ReviewRatingResponse : ddb<ApiResponse<ApiReviewRating>>()
