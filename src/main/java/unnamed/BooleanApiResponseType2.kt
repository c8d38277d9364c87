/*
 * Captures ApiResponse<Boolean?> as a Gson TypeToken so the type argument survives erasure.
 */
package unnamed

import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

class BooleanApiResponseType2 : TypeToken<ApiResponse<Boolean?>>()
