package unnamed

import ru.talvira.api.model.ApiProduct
import ru.talvira.api.model.ApiResponse

/**
 * Subclassing keeps ApiResponse<ApiProduct> readable at runtime despite generic erasure.
 */
class ProductResponseType : TypeToken<ApiResponse<ApiProduct>>()
