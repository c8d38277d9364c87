package unnamed

import ru.talvira.api.model.ApiKitSummary
import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken records ApiKitSummary in the generic superclass, where it can be read at
 * runtime.
 */
class KitSummaryTypeToken : TypeToken<ApiKitSummary>()
