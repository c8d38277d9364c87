/*
 * Subclassing TypeToken keeps ApiResponse<String> visible to Gson at runtime.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiResponse

class StringResponseType2 : TypeToken<ApiResponse<String>>()
