package unnamed

import ru.talvira.app.logic.navigation.TargetAction
import ru.talvira.app.model.local.Text

/**
 * One availability line of the price section: the way to get the product (pickup, favourite
 * pharmacy, delivery) and the action its tap starts. Colours and icon are resource ids.
 */
data class PriceActionItem(
    val textInfo: AvailableInfo,
    val titleText: Text,
    val backgroundTint: Int,
    val iconRes: Int,
    val iconTint: Int,
    val textColor: Int,
    val action: TargetAction,
)
