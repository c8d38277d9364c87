/*
 * Subclassing TypeToken keeps ApiResponse<ApiProduct> visible to Gson at runtime.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiProduct
import ru.talvira.api.model.ApiResponse

class ProductResponseType : TypeToken<ApiResponse<ApiProduct>>()
