package unnamed

import ru.talvira.app.logic.navigation.TargetAction

/** What a feed entry's tap opens: its action text, the target for its link, the link, and whether it is an advert. */
data class ActionTarget(
    val text: String?,
    val target: TargetAction,
    val url: String,
    val isAds: Boolean,
)
