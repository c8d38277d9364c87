/*
 * The subclass keeps the full ApiResponse of List of ApiProductSummary type at runtime, so Gson
 * can read it despite erasure.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiProductSummary
import ru.talvira.api.model.ApiResponse

class ProductSummariesTypeToken : TypeToken<ApiResponse<List<ApiProductSummary>>>()
