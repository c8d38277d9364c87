package unnamed

import ru.talvira.api.model.ApiResponse
import ru.talvira.api.model.ApiReviewRating
import com.google.gson.reflect.TypeToken as ddb

/**
 * Fixes the type argument of ddb to an ApiResponse holding an ApiReviewRating.
 */
class ReviewRatingResponseType4 : ddb<ApiResponse<ApiReviewRating>>()
