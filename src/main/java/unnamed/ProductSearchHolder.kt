package unnamed

import ru.talvira.api.model.ApiProductSearch

/**
 * Exists only to give TypeToken ApiProductSearch as its type argument.
 */
class ProductSearchHolder : TypeToken<ApiProductSearch>()
