package unnamed

import ru.talvira.api.model.ApiResponse

/**
 * Fixes the type argument to ApiResponse<Boolean> in a named subclass.
 */
class BooleanResponseCall : GenericTypeHolder<ApiResponse<Boolean>>()
