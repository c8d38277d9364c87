package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One entry of an actions sheet: its icon, its title and what a tap on it does.
 */
class MenuAction(@DrawableRes val iconRes: Int, @StringRes val titleRes: Int, val action: () -> Unit)
