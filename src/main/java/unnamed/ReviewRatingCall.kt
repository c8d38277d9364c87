package unnamed

import ru.talvira.api.model.ApiResponse
import ru.talvira.api.model.ApiReviewRating

/**
 * Fixes the response type to an ApiResponse wrapping a single ApiReviewRating.
 */
class ReviewRatingCall : ddb<ApiResponse<ApiReviewRating>>()
