package unnamed

import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken as ddb

/**
 * Subclassing captures ApiResponse<Set<Long>>, which erasure would otherwise drop.
 */
class IdSetResponseTypeToken : ddb<ApiResponse<Set<Long>>>()
