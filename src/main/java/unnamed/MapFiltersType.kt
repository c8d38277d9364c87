package unnamed

import ru.talvira.api.model.ApiMapFilters
import com.google.gson.reflect.TypeToken

/**
 * Fixes the TypeToken type argument to ApiMapFilters and adds no members.
 */
class MapFiltersType : TypeToken<ApiMapFilters>()
