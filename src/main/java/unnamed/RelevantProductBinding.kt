/*
 * Holds the image, title and subtitle views of the item_product_relevant layout. inflate creates
 * the tree and passes it to bind, which casts the root and looks up each child.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.talvira.app.R

/**
 * The link to the product's category.
 * Binding of layout item_product_relevant: the views the product screen's row binder uses.
 */
class RelevantProductBinding(
    val rootView: LinearLayout,
    val imageView: ImageView,
    val titleView: TextView,
    val subTitleView: TextView,
) : ViewBinding {

    /**
     * The root LinearLayout that inflate created or bind received.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RelevantProductBinding {
            // Inflated against the parent for layout parameters; adding it to the parent happens
            // only on request.
            val root = inflater.inflate(R.layout.item_product_relevant, parent, false)
            // A null parent skips attaching even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): RelevantProductBinding {
            // A root that is not a LinearLayout throws ClassCastException here.
            val root = view as LinearLayout
            // Each requireViewById throws if its id is absent, so all three child views exist once
            // this returns.
            return RelevantProductBinding(
            rootView = root,
            imageView = root.requireViewById<ImageView>(R.id.prl_image_view),
            titleView = root.requireViewById<TextView>(R.id.prl_title_view),
            subTitleView = root.requireViewById<TextView>(R.id.prl_sub_title_view),
            )
        }
    }
}
