package unnamed

import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken as ddb

/** Response type for APIs returning ApiResponse<Boolean> */
class ApiBooleanResponseTypeReference : ddb<ApiResponse<Boolean>>()
