package unnamed

import ru.talvira.api.model.ApiResponse

/** Response type for APIs returning ApiResponse<Boolean> */
class ApiBooleanResponseTypeReference : ddb<ApiResponse<Boolean>>()
