package unnamed

import ru.talvira.api.model.ApiMapStatistics
import ru.talvira.api.model.ApiResponse

/**
 * Subclassing keeps ApiResponse<ApiMapStatistics> in the superclass signature for runtime lookup.
 */
class MapStatisticsResponseType : ddb<ApiResponse<ApiMapStatistics>>()
