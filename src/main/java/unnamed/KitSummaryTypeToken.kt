package unnamed

import ru.talvira.api.model.ApiKitSummary
import com.google.gson.reflect.TypeToken as ddb

/**
 * Subclassing ddb records ApiKitSummary in the generic superclass, where it can be read at
 * runtime.
 */
class KitSummaryTypeToken : ddb<ApiKitSummary>()
