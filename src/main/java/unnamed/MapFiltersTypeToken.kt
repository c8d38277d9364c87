package unnamed

import ru.talvira.api.model.ApiMapFilters
import com.google.gson.reflect.TypeToken

/**
 * Fixes TypeToken's type argument to ApiMapFilters and adds no members.
 */
class MapFiltersTypeToken : TypeToken<ApiMapFilters>()
