/*
 * Wraps an inflated item_product_instruction layout, a LinearLayout with two TextViews, as a
 * ViewBinding. inflate creates the layout and hands its root to bind, which casts the root and
 * looks up both text views by id, so a binding is only built once every view has been found.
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
 * The instruction teaser.
 * Binding of layout item_product_instruction: the views the product screen's row binder uses.
 */
class InstructionBinding(
    val rootView: LinearLayout,
    val compositionTitleView: TextView,
    val compositionView: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): InstructionBinding {
            // Inflating against parent without attaching still gives the root parent's layout
            // params, and returns the root itself rather than parent, which is what bind needs.
            val root = inflater.inflate(R.layout.item_product_instruction, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): InstructionBinding {
            val root = view as LinearLayout
            return InstructionBinding(
            rootView = root,
            compositionTitleView = root.requireViewById<TextView>(R.id.pin_composition_title_view),
            compositionView = root.requireViewById<TextView>(R.id.pin_composition_view),
            )
        }
    }
}
