package unnamed

import ru.talvira.api.model.ApiResponse
import ru.talvira.api.model.ApiReviewRating
import com.google.gson.reflect.TypeToken

/**
 * Fixes the type argument of TypeToken to an ApiResponse holding an ApiReviewRating.
 */
class ReviewRatingResponseType4 : TypeToken<ApiResponse<ApiReviewRating>>()
