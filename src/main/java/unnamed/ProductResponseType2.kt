/*
 * Captures ApiResponse<ApiProduct> as a runtime type, so Gson can deserialize despite erasure.
 */
package unnamed

import ru.talvira.api.model.ApiProduct
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

class ProductResponseType : TypeToken<ApiResponse<ApiProduct>>()
