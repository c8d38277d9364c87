package unnamed

import ru.talvira.api.model.ApiProduct

/**
 * Subclassing keeps ApiProduct in the generic supertype, readable at runtime.
 */
class ProductType : ddb<ApiProduct>()
