package unnamed

import ru.talvira.api.model.ApiMapFilters
import com.google.gson.reflect.TypeToken as ddb

/**
 * Fixes ddb's type argument to ApiMapFilters and adds no members.
 */
class MapFiltersTypeToken : ddb<ApiMapFilters>()
