/*
 * Wraps an inflated item_partner_filter row as a ViewBinding holding its LinearLayout root, icon
 * and title; inflate does the inflating and the view lookups itself, with no separate bind step.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.talvira.app.R

/** Binding of R.layout.item_partner_filter: a row of the map's pharmacy-network sheet. */
class ItemPartnerFilterBinding(private val rootView: LinearLayout, val icon: ImageView, val title: TextView) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView


    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemPartnerFilterBinding {
            val view = inflater.inflate(R.layout.item_partner_filter, parent, false) as LinearLayout
            if (attachToParent) parent?.addView(view)
            // The !! turns a missing icon or title into a NullPointerException rather than a
            // binding with absent views.
            return ItemPartnerFilterBinding(view, view.findViewById<ImageView>(R.id.partner_filter_icon)!!, view.findViewById<TextView>(R.id.partner_filter_title)!!)
        }
    }
}
