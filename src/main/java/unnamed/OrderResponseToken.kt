/*
 * Gson type token for an ApiResponse wrapping ApiOrder, with generics kept.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiOrder
import ru.talvira.api.model.ApiResponse

class OrderResponseToken : TypeToken<ApiResponse<ApiOrder>>()
