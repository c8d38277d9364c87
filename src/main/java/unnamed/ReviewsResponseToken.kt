/*
 * Gson type token for an ApiResponse wrapping ApiProductReview, with generics kept.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiProductReview
import ru.talvira.api.model.ApiResponse

class ReviewsResponseToken : TypeToken<ApiResponse<ApiProductReview>>()
