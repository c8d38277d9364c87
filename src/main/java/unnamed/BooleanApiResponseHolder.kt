package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiResponse

/** Carries the generic type ApiResponse<Boolean>. */
class BooleanApiResponseHolder : TypeToken<ApiResponse<Boolean>>()
