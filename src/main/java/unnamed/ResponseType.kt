package unnamed

import ru.talvira.api.model.ApiResponse

/**
 * The wildcard argument stays readable through reflection on this subclass.
 */
internal class ResponseType : ddb<ApiResponse<*>>()
