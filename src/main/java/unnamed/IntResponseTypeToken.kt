/*
 * Captures ApiResponse<Int>, keeping the type argument available to Gson at runtime.
 */
package unnamed

import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

class IntResponseTypeToken : TypeToken<ApiResponse<Int>>()
