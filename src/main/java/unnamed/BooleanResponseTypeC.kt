package unnamed

import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

/**
 * The subclass keeps ApiResponse<Boolean> as TypeToken's type argument at runtime.
 */
class BooleanResponseTypeC : TypeToken<ApiResponse<Boolean>>()
