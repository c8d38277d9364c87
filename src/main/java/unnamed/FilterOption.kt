package unnamed

import android.view.View

/** A filter chip of the map: [title] replaces the type's own title, [iconRes] 0 = no icon. */
data class FilterOption(
    val type: DeliveryDay,
    val title: CharSequence?,
    val selected: Boolean,
    val iconRes: Int = 0,
    val onClick: View.OnClickListener,
)
