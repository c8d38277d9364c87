package unnamed

import com.google.gson.reflect.TypeToken as GenericTypeHolder
import ru.talvira.api.model.ApiProductSummary
import ru.talvira.api.model.ApiResponse

/**
 * Subclassing keeps the list element type available at runtime.
 */
class ProductSummariesTypeToken : GenericTypeHolder<ApiResponse<List<ApiProductSummary>>>()
