package unnamed

import ru.talvira.api.model.ApiResponse

/**
 * The subclass keeps ApiResponse<Boolean> as ddb's type argument at runtime.
 */
class BooleanResponseType : ddb<ApiResponse<Boolean>>()
