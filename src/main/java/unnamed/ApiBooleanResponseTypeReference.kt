package unnamed

import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

/** Response type for APIs returning ApiResponse<Boolean> */
class ApiBooleanResponseTypeReference : TypeToken<ApiResponse<Boolean>>()
