package unnamed

import ru.talvira.api.model.ApiAuthValidateRegister
import ru.talvira.api.model.ApiResponse

/**
 * Request type whose response wraps ApiAuthValidateRegister in ApiResponse.
 */
class ValidateRequest : ddb<ApiResponse<ApiAuthValidateRegister>>()
