package unnamed

import ru.talvira.api.model.ApiProduct
import ru.talvira.api.model.ApiResponse

/**
 * Subclassing keeps ApiResponse<ApiProduct> as the generic supertype, readable at runtime despite
 * erasure.
 */
class ProductResponseType : TypeRef<ApiResponse<ApiProduct>>()
