package unnamed

import android.view.View

/** The last chip of the map's filter row: how many filters are on; a tap opens all filters. */
data class FilterCounterItem(val count: Int, val onClick: View.OnClickListener)
