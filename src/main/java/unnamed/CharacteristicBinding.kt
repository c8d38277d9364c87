/*
 * Inflates item_product_characteristic without attaching it, adds it to the parent when asked, and
 * binds the title and value views by id. The root must be a LinearLayout, and requireViewById
 * throws IllegalArgumentException if either id is missing.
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
 * One characteristic line.
 * Binding of layout item_product_characteristic: the views the product screen's row binder uses.
 */
class CharacteristicBinding(
    val rootView: LinearLayout,
    val titleView: TextView,
    val valueView: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CharacteristicBinding {
            val root = inflater.inflate(R.layout.item_product_characteristic, parent, false)
            // If attachToParent is true but parent is null, nothing is added and no error is
            // raised.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): CharacteristicBinding {
            val root = view as LinearLayout
            return CharacteristicBinding(
            rootView = root,
            titleView = root.requireViewById<TextView>(R.id.pch_title_view),
            valueView = root.requireViewById<TextView>(R.id.pch_value_view),
            )
        }
    }
}
