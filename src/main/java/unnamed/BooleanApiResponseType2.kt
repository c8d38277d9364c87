package unnamed

import ru.talvira.api.model.ApiResponse

/**
 * Subclassing keeps the full generic type ApiResponse<Boolean?> readable at runtime despite type
 * erasure.
 */
class BooleanApiResponseType2 : TypeToken<ApiResponse<Boolean?>>()
