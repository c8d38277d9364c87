package unnamed

import ru.talvira.api.model.ApiMapFilters

/**
 * Fixes the ddb type argument to ApiMapFilters and adds no members.
 */
class MapFiltersType : ddb<ApiMapFilters>()
