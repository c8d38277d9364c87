/*
 * Subclassing TypeToken keeps ApiResponse<ApiMetaDetail> visible to Gson at runtime.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiMetaDetail
import ru.talvira.api.model.ApiResponse

class MetaDetailResponseType : TypeToken<ApiResponse<ApiMetaDetail>>()
