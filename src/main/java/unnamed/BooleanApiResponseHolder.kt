package unnamed

import com.google.gson.reflect.TypeToken as TypeHolder
import ru.talvira.api.model.ApiResponse

/** Carries the generic type ApiResponse<Boolean>. */
class BooleanApiResponseHolder : TypeHolder<ApiResponse<Boolean>>()
