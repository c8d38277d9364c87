/*
 * Supplies Gson with the full generic type ApiResponse<Boolean>, which a plain class literal
 * cannot express.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiResponse

class ApiBooleanResponseToken : TypeToken<ApiResponse<Boolean>>()
