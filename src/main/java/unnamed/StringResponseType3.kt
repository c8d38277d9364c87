package unnamed

import ru.talvira.api.model.ApiResponse

/**
 * The generic argument stays in the superclass signature, where it can be read at runtime.
 */
class StringResponseType3 : ddb<ApiResponse<String>>()
