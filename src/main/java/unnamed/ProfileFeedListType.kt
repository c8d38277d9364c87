/*
 * Keeps the generic type ApiResponse<List<ApiProfileFeed>> at runtime for Gson deserialization.
 */
package unnamed

import ru.talvira.api.model.ApiProfileFeed
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

class ProfileFeedListType : TypeToken<ApiResponse<List<ApiProfileFeed>>>()
