package unnamed

import ru.talvira.api.model.ApiResponse

/**
 * Carries the ApiResponse<Boolean> type argument to ddb; adds no members.
 */
class PushRequest : ddb<ApiResponse<Boolean>>()
