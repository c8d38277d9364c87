/*
 * Info line with a default cross icon and brand background, plus a menu action.
 */
package unnamed

data class ExtraInfoBlock(
    override val iconResId: Int = R.drawable.ic_cross_dark,
    override val backgroundColorResId: Int = R.color.brand,
    override val title: CharSequence,
    val onMenuClick: ShowMapSheetAction
) : InfoLineData
