package unnamed

import ru.talvira.api.model.ApiResponse

/**
 * Subclassing keeps ApiResponse<String> in the superclass signature for runtime lookup.
 */
class StringResponseType : ddb<ApiResponse<String>>()
