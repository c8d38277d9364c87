package unnamed

import ru.talvira.api.model.ApiKitSummary
import com.google.gson.reflect.TypeToken as ddb

/**
 * Binds ddb to ApiKitSummary and adds no members.
 */
class ApiKitSummaryCache : ddb<ApiKitSummary>()
