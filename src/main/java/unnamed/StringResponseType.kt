/*
 * Gson TypeToken that keeps ApiResponse<String> as a full generic type at runtime.
 */
package unnamed

import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

class StringResponseType : TypeToken<ApiResponse<String>>()
