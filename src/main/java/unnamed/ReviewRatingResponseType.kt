package unnamed

import ru.talvira.api.model.ApiResponse
import ru.talvira.api.model.ApiReviewRating
import com.google.gson.reflect.TypeToken

/**
 * Empty subclass that fixes the type argument ApiResponse<ApiReviewRating> for TypeToken.
 */
class ReviewRatingResponseType
  : TypeToken<ApiResponse<ApiReviewRating>>() { }
