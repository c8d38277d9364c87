package unnamed

import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

/**
 * Empty subclass; its only content is the type argument given to TypeToken.
 */
class BooleanResponseType3 : TypeToken<ApiResponse<Boolean>>()
