package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiMapStatistics

/** JSON type of the saved map statistics (filter bounds). */
class StatisticsStore : TypeToken<ApiMapStatistics>()
