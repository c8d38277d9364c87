/*
 * Gson TypeToken that keeps ApiResponse<ApiMapStatistics> as a full generic type at runtime.
 */
package unnamed

import ru.talvira.api.model.ApiMapStatistics
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

class MapStatisticsResponseType : TypeToken<ApiResponse<ApiMapStatistics>>()
