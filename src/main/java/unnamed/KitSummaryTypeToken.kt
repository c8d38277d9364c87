package unnamed

import ru.talvira.api.model.ApiKitSummary

/**
 * Subclassing ddb records ApiKitSummary in the generic superclass, where it can be read at
 * runtime.
 */
class KitSummaryTypeToken : ddb<ApiKitSummary>()
