package unnamed

import ru.talvira.api.model.ApiNewRepliesCounters
import com.google.gson.reflect.TypeToken as ddb

/**
 * Carries the ApiNewRepliesCounters type argument to ddb; adds no members.
 */
class NewRepliesCountersType : ddb<ApiNewRepliesCounters>()
