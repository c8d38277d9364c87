package unnamed

import ru.talvira.api.model.ApiMapFilters

/**
 * Fixes ddb's type argument to ApiMapFilters and adds no members.
 */
class MapFiltersTypeToken : ddb<ApiMapFilters>()
