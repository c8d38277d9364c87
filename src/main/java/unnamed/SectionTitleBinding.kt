/*
 * Wraps the section title row layout so the row binder reaches its title TextView directly.
 * inflate builds the row from item_product_section_title, and bind finds the title inside the
 * LinearLayout root.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.talvira.app.R

/**
 * A section title row.
 * Binding of layout item_product_section_title: the views the product screen's row binder uses.
 */
class SectionTitleBinding(
    val rootView: LinearLayout,
    val titleView: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SectionTitleBinding {
            // attachToRoot false returns the row root rather than parent, and attaching follows
            // only when asked for and parent is non-null.
            val root = inflater.inflate(R.layout.item_product_section_title, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): SectionTitleBinding {
            // A root that is not a LinearLayout throws ClassCastException here, and
            // requireViewById throws if pst_title_view is absent.
            val root = view as LinearLayout
            return SectionTitleBinding(
            rootView = root,
            titleView = root.requireViewById<TextView>(R.id.pst_title_view),
            )
        }
    }
}
