/*
 * Binding for item_product_action. inflate inflates the layout, adds it to a parent if asked, then
 * calls bind. bind casts the root to LinearLayout and finds its one button.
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
 * A button row (add the first review).
 * Binding of layout item_product_action: the views the product screen's row binder uses.
 */
class ActionBinding(
    val rootView: LinearLayout,
    val button: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActionBinding {
            val root = inflater.inflate(R.layout.item_product_action, parent, false)
            // The safe call skips adding when parent is null, even if attachToParent is set.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ActionBinding {
            val root = view as LinearLayout
            // requireViewById throws IllegalArgumentException when the id is absent, so a binding
            // never holds a missing view.
            return ActionBinding(
            rootView = root,
            button = root.requireViewById<TextView>(R.id.pac2_button),
            )
        }
    }
}
