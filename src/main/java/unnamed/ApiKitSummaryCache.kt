package unnamed

import ru.talvira.api.model.ApiKitSummary
import com.google.gson.reflect.TypeToken

/**
 * Binds TypeToken to ApiKitSummary and adds no members.
 */
class ApiKitSummaryCache : TypeToken<ApiKitSummary>()
