/*
 * Wraps R.layout.map_text_row, whose root is a single TextView, so list adapters reach the row
 * through the ViewBinding interface.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.talvira.app.R

/** Binding of R.layout.map_text_row: a one-line row of the map screen's lists. */
class MapTextRowBinding(private val rootView: TextView) : ViewBinding {
    override fun getRoot(): TextView = rootView


    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MapTextRowBinding {
            // The parent only supplies layout params here; the layout's root must be a TextView,
            // or the cast throws.
            val view = inflater.inflate(R.layout.map_text_row, parent, false) as TextView
            if (attachToParent) parent?.addView(view)
            return MapTextRowBinding(view)
        }
    }
}
