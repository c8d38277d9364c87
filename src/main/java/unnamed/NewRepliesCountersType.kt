package unnamed

import ru.talvira.api.model.ApiNewRepliesCounters
import com.google.gson.reflect.TypeToken

/**
 * Carries the ApiNewRepliesCounters type argument to TypeToken; adds no members.
 */
class NewRepliesCountersType : TypeToken<ApiNewRepliesCounters>()
