package unnamed

import ru.talvira.api.model.ApiResponse

/**
 * Same shape as BooleanResponseType; the type argument survives erasure through subclassing.
 */
class PushOpenedEvent : TypeReference<ApiResponse<Boolean?>>()
