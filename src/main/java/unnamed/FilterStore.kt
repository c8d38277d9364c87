package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiMapFilters

/** JSON type of the saved map filters. */
class FilterStore : TypeToken<ApiMapFilters>()
