/*
 * Gson TypeToken subclass capturing ApiResponse<List<ApiProductSummary>> as a full generic type.
 */
package unnamed

import ru.talvira.api.model.ApiProductSummary
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

class ProductSummaryListType : TypeToken<ApiResponse<List<ApiProductSummary>>>()
