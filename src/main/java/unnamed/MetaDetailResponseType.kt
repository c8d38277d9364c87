package unnamed

import com.google.gson.reflect.TypeToken as TypeRef
import ru.talvira.api.model.ApiMetaDetail
import ru.talvira.api.model.ApiResponse

/**
 * Subclassing keeps ApiResponse<ApiMetaDetail> as the generic supertype, readable at runtime
 * despite erasure.
 */
class MetaDetailResponseType : TypeRef<ApiResponse<ApiMetaDetail>>()
