/*
 * Subclassing Gson's TypeToken keeps ApiResponse<List<ApiDiscountTransaction>> available at
 * runtime.
 */
package unnamed

import ru.talvira.api.model.ApiDiscountTransaction
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

class DiscountTransactionsCall : TypeToken<ApiResponse<List<ApiDiscountTransaction>>>()
