/*
 * Gson type token that captures ApiResponse<ApiReviewRating> for generic deserialization.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiResponse
import ru.talvira.api.model.ApiReviewRating

public class ReviewRatingResponse2 : TypeToken<ApiResponse<ApiReviewRating>>()
