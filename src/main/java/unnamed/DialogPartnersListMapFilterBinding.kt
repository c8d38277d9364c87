/*
 * Binds the pharmacy-network sheet layout: inflate creates it with a LinearLayout root, optionally
 * adds it to the parent, and looks up the RecyclerView and the close view by id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ru.talvira.app.R

/** Binding of R.layout.dialog_partners_list_map_filter: the map's pharmacy-network sheet. */
class DialogPartnersListMapFilterBinding(private val rootView: LinearLayout, val list: RecyclerView, val button: View) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView


    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogPartnersListMapFilterBinding {
            val view = inflater.inflate(R.layout.dialog_partners_list_map_filter, parent, false) as LinearLayout
            if (attachToParent) parent?.addView(view)
            // Both lookups use !!, so a layout without either id fails here with a
            // NullPointerException rather than later, when the view is used.
            return DialogPartnersListMapFilterBinding(view, view.findViewById<RecyclerView>(R.id.partners_list)!!, view.findViewById<View>(R.id.partners_close)!!)
        }
    }
}
