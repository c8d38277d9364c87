/*
 * Captures ApiResponse<Set<Long>> so Gson sees the element type at runtime.
 */
package unnamed

import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

class IdSetResponseTypeToken : TypeToken<ApiResponse<Set<Long>>>()
