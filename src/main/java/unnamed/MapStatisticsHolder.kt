/*
 * Subclassing TypeToken captures ApiMapStatistics as the type Gson should read into.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiMapStatistics

class MapStatisticsHolder : TypeToken<ApiMapStatistics>()
