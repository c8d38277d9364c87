package unnamed

import ru.talvira.api.model.ApiAuthValidateRegister
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken as ddb

/**
 * Request type whose response wraps ApiAuthValidateRegister in ApiResponse.
 */
class ValidateRequest : ddb<ApiResponse<ApiAuthValidateRegister>>()
