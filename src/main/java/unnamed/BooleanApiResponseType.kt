package unnamed

import com.google.gson.reflect.TypeToken as TypeHolder
import ru.talvira.api.model.ApiResponse

/**
 * The subclass records ApiResponse<Boolean> in its generic superclass, where reflection can read
 * it despite erasure.
 */
class BooleanApiResponseType : TypeHolder<ApiResponse<Boolean>>()
