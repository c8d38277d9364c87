package unnamed

import ru.talvira.api.model.ApiProductReview
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

/**
 * Empty subclass; its only content is the type argument given to TypeToken.
 */
class ProductReviewsListType : TypeToken<ApiResponse<List<ApiProductReview>>>()
