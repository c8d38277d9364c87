package unnamed

import ru.talvira.api.model.ApiProductSearch

/**
 * The subclass keeps ApiProductSearch available at runtime as the TypeToken type.
 */
class ProductSearchStore : TypeToken<ApiProductSearch>()
