/*
 * Wraps an inflated item_instruction_field layout as a ViewBinding holding its LinearLayout root
 * and one section's title and text views; inflate creates the layout and passes the root to bind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.talvira.app.R

/** Binding of layout item_instruction_field: one instruction section, title and text. */
class InstructionFieldBinding(
    val rootView: LinearLayout,
    val titleView: TextView,
    val textView: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): InstructionFieldBinding {
            val root = inflater.inflate(R.layout.item_instruction_field, parent, false)
            // With a null parent, attachToParent has no effect and the root stays detached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): InstructionFieldBinding {
            val root = view as LinearLayout
            // requireViewById throws for a missing title or text view, so no binding is ever built
            // with absent views.
            return InstructionFieldBinding(root, root.requireViewById(R.id.pi_field_title), root.requireViewById(R.id.pi_field_text))
        }
    }
}
