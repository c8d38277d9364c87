/*
 * Subclassing TypeToken keeps ApiResponse<Set<Long>> available to Gson at runtime.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiResponse

class LongSetResponseType : TypeToken<ApiResponse<Set<Long>>>()
