package unnamed

import ru.talvira.api.model.ApiResponse
import ru.talvira.api.model.ApiReviewRating
import com.google.gson.reflect.TypeToken

/**
 * Fixes the response type to an ApiResponse wrapping a single ApiReviewRating.
 */
class ReviewRatingCall : TypeToken<ApiResponse<ApiReviewRating>>()
