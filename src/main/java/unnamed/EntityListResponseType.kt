/*
 * Subclassing TypeToken keeps ApiResponse<List<ApiEntity>> visible to Gson at runtime.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiEntity
import ru.talvira.api.model.ApiResponse

class EntityListResponseType : TypeToken<ApiResponse<List<ApiEntity>>>()
