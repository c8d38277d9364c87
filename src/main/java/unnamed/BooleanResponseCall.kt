package unnamed

import com.google.gson.reflect.TypeToken as GenericTypeHolder
import ru.talvira.api.model.ApiResponse

/**
 * Fixes the type argument to ApiResponse<Boolean> in a named subclass.
 */
class BooleanResponseCall : GenericTypeHolder<ApiResponse<Boolean>>()
