/*
 * Holds the views of the item_product_unavailable layout, built from a freshly inflated view or
 * from an existing one. inflate only creates the view tree and hands it to bind. bind casts the
 * root and looks up five children by id, so both entry points end with the same checks.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import ru.talvira.app.R

/**
 * The price section of a product without a price: analogs price, other regions, subscription switch.
 * Binding of layout item_product_unavailable: the views the product screen's row binder uses.
 */
class ReceiptBinding(
    val rootView: LinearLayout,
    val byReceiptView: TextView,
    val titleView: TextView,
    val itemsView: TextView,
    val switchView: SwitchCompat,
    val noteView: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ReceiptBinding {
            // Inflating against the parent without attaching lets the root take layout parameters
            // from that parent; attaching is a separate, optional step.
            val root = inflater.inflate(R.layout.item_product_unavailable, parent, false)
            // With a null parent, attachToParent has no effect.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ReceiptBinding {
            // The root must be the layout's LinearLayout; any other view type makes this cast
            // throw ClassCastException.
            val root = view as LinearLayout
            // requireViewById throws when no view has the id, so a binding is never built with a
            // view missing.
            return ReceiptBinding(
            rootView = root,
            byReceiptView = root.requireViewById<TextView>(R.id.pun_by_receipt_view),
            titleView = root.requireViewById<TextView>(R.id.pun_title_view),
            itemsView = root.requireViewById<TextView>(R.id.pun_items_view),
            switchView = root.requireViewById<SwitchCompat>(R.id.pun_switch_view),
            noteView = root.requireViewById<TextView>(R.id.pun_note_view),
            )
        }
    }
}
