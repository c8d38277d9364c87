/*
 * View binding for the map's titled list sheet. inflate turns the layout into views and bind finds
 * the title and list children, keeping them as fields next to the root.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.talvira.app.R

/** Binding of R.layout.map_list_sheet: a titled list sheet of the map screen (MapSheet). */
class MapListSheetBinding(
    private val rootView: LinearLayout,
    @JvmField val title: TextView,
    @JvmField val list: RecyclerView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView


    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): MapListSheetBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MapListSheetBinding {
            // Inflated unattached, so the parent only supplies layout params; the view is added by
            // hand only when asked, and a null parent simply skips the add.
            val view = inflater.inflate(R.layout.map_list_sheet, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * A missing child fails at once through !!, and a root that is not a LinearLayout fails
         * the cast.
         */
        @JvmStatic
        fun bind(view: View): MapListSheetBinding = MapListSheetBinding(
            view as LinearLayout,
            ViewBindings.findChildViewById(view, R.id.map_list_sheet_title)!!,
            ViewBindings.findChildViewById(view, R.id.map_list_sheet_list)!!,
        )
    }
}
