/*
 * Declares a Gson type token for an API response wrapping a product review.
 */
package unnamed

import ru.talvira.api.model.ApiProductReview
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

class ProductReviewResponseType : TypeToken<ApiResponse<ApiProductReview>>()
