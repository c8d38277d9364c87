/*
 * Wraps the "see all analogs" item layout so the row binder reaches its TextView directly. inflate
 * builds the item from item_product_see_more, and bind finds the text inside the LinearLayout
 * root.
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
 * The "see all analogs" item.
 * Binding of layout item_product_see_more: the views the product screen's row binder uses.
 */
class SeeMoreBinding(
    val rootView: LinearLayout,
    val textView: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SeeMoreBinding {
            // attachToRoot false returns the item's own root rather than parent, and attaching
            // follows only when asked for and parent is non-null.
            val root = inflater.inflate(R.layout.item_product_see_more, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): SeeMoreBinding {
            // A root that is not a LinearLayout throws ClassCastException here, and
            // requireViewById throws if psm_text_view is absent.
            val root = view as LinearLayout
            return SeeMoreBinding(
            rootView = root,
            textView = root.requireViewById<TextView>(R.id.psm_text_view),
            )
        }
    }
}
