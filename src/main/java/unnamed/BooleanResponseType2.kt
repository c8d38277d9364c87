package unnamed

import ru.talvira.api.model.ApiResponse

/**
 * Subclassing keeps ApiResponse<Boolean> as the generic supertype, readable at runtime despite
 * erasure.
 */
class BooleanResponseType2 : TypeRef<ApiResponse<Boolean>>()
