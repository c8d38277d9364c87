/*
 * Gson TypeToken that keeps the full ApiResponse<ApiReviewRating> type for deserialization.
 */
package unnamed

import ru.talvira.api.model.ApiResponse
import ru.talvira.api.model.ApiReviewRating
import com.google.gson.reflect.TypeToken

internal class ReviewRatingResponseType3 : TypeToken<ApiResponse<ApiReviewRating>>()
