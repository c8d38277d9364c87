package unnamed

import ru.talvira.api.model.ApiNewRepliesCounters

/**
 * Carries the ApiNewRepliesCounters type argument to ddb; adds no members.
 */
class NewRepliesCountersType : ddb<ApiNewRepliesCounters>()
