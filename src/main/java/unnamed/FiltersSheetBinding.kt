/*
 * Wraps the map filter sheet, whose root must be a LinearLayout, and keeps the price range text
 * that the map screen rewrites from statistics.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.talvira.app.R

/** Binding of R.layout.map_filters_sheet: the map's filter sheet (AMapScreen) with its price range. */
class FiltersSheetBinding(
    private val rootView: LinearLayout,
    @JvmField val priceRangeText: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView


    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FiltersSheetBinding {
            // Inflated unattached. With attachToParent the view is added only when parent is
            // non-null.
            val view = inflater.inflate(R.layout.map_filters_sheet, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): FiltersSheetBinding =
            FiltersSheetBinding(view as LinearLayout, ViewBindings.findChildViewById(view, R.id.map_filters_price_range)!!)
    }
}
