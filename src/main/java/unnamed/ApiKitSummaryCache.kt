package unnamed

import ru.talvira.api.model.ApiKitSummary

/**
 * Binds ddb to ApiKitSummary and adds no members.
 */
class ApiKitSummaryCache : ddb<ApiKitSummary>()
