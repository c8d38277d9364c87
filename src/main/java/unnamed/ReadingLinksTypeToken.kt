package unnamed

import com.google.gson.reflect.TypeToken as GenericTypeHolder
import ru.talvira.api.model.ApiReadingLink
import ru.talvira.api.model.ApiResponse

/**
 * Subclassing keeps the full generic response type available at runtime.
 */
class ReadingLinksTypeToken : GenericTypeHolder<ApiResponse<List<ApiReadingLink>>>()
