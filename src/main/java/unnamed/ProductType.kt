/*
 * Supplies Gson with a TypeToken for ApiProduct for reflective deserialization calls that take a
 * token.
 */
package unnamed

import ru.talvira.api.model.ApiProduct
import com.google.gson.reflect.TypeToken

class ProductType : TypeToken<ApiProduct>()
