package unnamed

import ru.talvira.api.model.ApiResponse

/**
 * Star projection captures the response wrapper without fixing its payload type.
 */
class RawResponseType : TypeToken<ApiResponse<*>>()
