package unnamed

import ru.talvira.api.model.ApiMapFilters
import com.google.gson.reflect.TypeToken as ddb

/**
 * Fixes the ddb type argument to ApiMapFilters and adds no members.
 */
class MapFiltersType : ddb<ApiMapFilters>()
