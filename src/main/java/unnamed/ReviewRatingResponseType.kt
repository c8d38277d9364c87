package unnamed

import ru.talvira.api.model.ApiResponse
import ru.talvira.api.model.ApiReviewRating
import com.google.gson.reflect.TypeToken as ddb

/**
 * Empty subclass that fixes the type argument ApiResponse<ApiReviewRating> for ddb.
 */
class ReviewRatingResponseType
  : ddb<ApiResponse<ApiReviewRating>>() { }
