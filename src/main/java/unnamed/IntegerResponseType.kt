/*
 * A Gson TypeToken that keeps the generic type ApiResponse<Int> available at runtime for
 * deserializing an integer response.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiResponse

class IntegerResponseType : TypeToken<ApiResponse<Int>>()
