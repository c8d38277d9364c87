/*
 * The subclass keeps the ApiResponse of String type at runtime, so Gson can read the parameterized
 * type despite erasure.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiResponse

class StringResponseTypeToken : TypeToken<ApiResponse<String>>()
