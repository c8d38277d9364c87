/*
 * Binding for one variant chip: a LinearLayout root with a single title TextView, built either by
 * inflating item_product_variant_chip or by wrapping an existing view.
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
 * A variant chip.
 * Binding of layout item_product_variant_chip: the views the product screen's row binder uses.
 */
class VariantChipBinding(
    val rootView: LinearLayout,
    val titleView: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VariantChipBinding {
            // Inflated unattached so the parent supplies layout params; the chip is added only
            // when attachToParent is true, and not at all for a null parent.
            val root = inflater.inflate(R.layout.item_product_variant_chip, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): VariantChipBinding {
            val root = view as LinearLayout
            return VariantChipBinding(
            rootView = root,
            titleView = root.requireViewById<TextView>(R.id.pvc_title_view),
            )
        }
    }
}
