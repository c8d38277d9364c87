package unnamed

import ru.talvira.api.model.ApiProfileSubscriptions

/** A subscription change waiting for the notification permission answer, and the view that asked for it. */
data class PostUpdate(val viewId: Int, val subscriptions: ApiProfileSubscriptions)
