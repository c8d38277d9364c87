/*
 * A Gson TypeToken that keeps ApiResponse<ApiReviewRating> available at runtime for deserializing
 * a review rating response.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiResponse
import ru.talvira.api.model.ApiReviewRating

class ReviewRatingResponseType2 : TypeToken<ApiResponse<ApiReviewRating>>()
