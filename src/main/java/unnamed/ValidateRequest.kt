/*
 * Gson type token capturing the generic response type for register validation.
 */
package unnamed

import ru.talvira.api.model.ApiAuthValidateRegister
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

class ValidateRequest : TypeToken<ApiResponse<ApiAuthValidateRegister>>()
