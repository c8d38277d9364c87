package unnamed

import com.google.gson.reflect.TypeToken as GenericTypeHolder
import ru.talvira.api.model.ApiResponse

/**
 * Subclassing keeps ApiResponse<String> available at runtime.
 */
class StringResponseTypeToken : GenericTypeHolder<ApiResponse<String>>()
