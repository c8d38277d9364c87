package unnamed

import com.google.gson.reflect.TypeToken as ArgumentTypeToken
import ru.talvira.api.model.ApiProductReview
import ru.talvira.api.model.ApiResponse

/**
 * This keeps the generic ApiResponse<ApiProductReview> type, which a class literal would erase.
 */
class ReviewsResponseToken : ArgumentTypeToken<ApiResponse<ApiProductReview>>()
