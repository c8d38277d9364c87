/*
 * Holds the characteristics list's RecyclerView under a LinearLayout root. bind sets a vertical
 * LinearLayoutManager on the list before building the binding. Each bind therefore gives the list
 * a fresh manager, replacing any earlier one.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ru.talvira.app.R

/**
 * The characteristics list.
 * Binding of layout item_product_properties: the views the product screen's row binder uses.
 */
class PropertiesBinding(
    val rootView: LinearLayout,
    val recyclerView: RecyclerView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PropertiesBinding {
            // Inflated detached, so bind receives the layout root rather than the parent.
            val root = inflater.inflate(R.layout.item_product_properties, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): PropertiesBinding {
            // A root of any other type fails here with ClassCastException.
            val root = view as LinearLayout
            // The list's layout manager, as the layout would declare it.
            root.requireViewById<RecyclerView>(R.id.ppr_recycler_view)
                .layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
            // The list is looked up again by the same id, so the field holds the view that just
            // got the layout manager.
            return PropertiesBinding(
            rootView = root,
            recyclerView = root.requireViewById<RecyclerView>(R.id.ppr_recycler_view),
            )
        }
    }
}
