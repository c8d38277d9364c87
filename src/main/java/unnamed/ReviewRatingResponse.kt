/*
 * A Gson type token for a response that carries a single review rating.
 */
package unnamed

import ru.talvira.api.model.ApiResponse
import ru.talvira.api.model.ApiReviewRating
import com.google.gson.reflect.TypeToken

class ReviewRatingResponse : TypeToken<ApiResponse<ApiReviewRating>>()
