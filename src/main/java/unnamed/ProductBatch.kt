/*
 * Gson type token that captures the ApiProduct type for deserialization.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiProduct

class ProductBatch : TypeToken<ApiProduct>()
