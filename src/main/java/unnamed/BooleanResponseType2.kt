/*
 * Subclassing TypeToken keeps ApiResponse<Boolean> visible at runtime for Gson deserialization.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiResponse

class BooleanResponseType2 : TypeToken<ApiResponse<Boolean>>()
