package unnamed

import ru.talvira.api.model.ApiResponse

/**
 * Subclassing fixes ApiResponse<Int>, so the full type survives erasure at runtime.
 */
class IntegerResponseType : TypeCapture<ApiResponse<Int>>()
