package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.talvira.app.logic.navigation.Target

/**
 * A home menu entry. titleString names the entry in events and lookups; count null shows no
 * counter and arrowRes 0 shows no arrow.
 */
data class MenuEntry(
    val titleString: String,
    val tags: List<String> = emptyList(),
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    val count: Int?,
    @DrawableRes val arrowRes: Int = 0,
    val target: Target,
)
