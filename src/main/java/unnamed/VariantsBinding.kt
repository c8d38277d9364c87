/*
 * inflate creates item_product_variants unattached and passes it to bind. bind casts the root,
 * looks up each child with requireViewById and gives the groups list its layout manager before
 * wrapping the views.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ru.talvira.app.R

/**
 * Title, details and the variant groups.
 * Binding of layout item_product_variants: the views the product screen's row binder uses.
 */
class VariantsBinding(
    val rootView: LinearLayout,
    val titleView: TextView,
    val detailsView: TextView,
    val variantsList: RecyclerView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VariantsBinding {
            // The parent only lends layout params here; the view is added afterwards only when
            // attachToParent is true.
            val root = inflater.inflate(R.layout.item_product_variants, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): VariantsBinding {
            val root = view as LinearLayout
            // The list's layout manager, as the layout would declare it.
            root.requireViewById<RecyclerView>(R.id.pva_variants_list)
                .layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
            // requireViewById throws when an id is absent, so a layout lacking any of the three
            // views fails here rather than later. The list found here is the same one that was
            // given a vertical manager above.
            return VariantsBinding(
            rootView = root,
            titleView = root.requireViewById<TextView>(R.id.pva_title_view),
            detailsView = root.requireViewById<TextView>(R.id.pva_details_view),
            variantsList = root.requireViewById<RecyclerView>(R.id.pva_variants_list),
            )
        }
    }
}
