/*
 * The subclass keeps the full ApiResponse of List of ApiReadingLink type at runtime, so Gson can
 * read it despite erasure.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiReadingLink
import ru.talvira.api.model.ApiResponse

class ReadingLinksTypeToken : TypeToken<ApiResponse<List<ApiReadingLink>>>()
