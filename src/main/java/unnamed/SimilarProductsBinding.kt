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
 * The strict analogs block: "more" link and the horizontal card list.
 * Binding of layout item_product_similar: the views the product screen's row binder uses.
 */
class SimilarProductsBinding(
    val rootView: LinearLayout,
    val container: LinearLayout,
    val flow: TextView,
    val recyclerView: RecyclerView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SimilarProductsBinding {
            val root = inflater.inflate(R.layout.item_product_similar, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): SimilarProductsBinding {
            val root = view as LinearLayout
            // The list's layout manager, as the layout would declare it.
            root.requireViewById<RecyclerView>(R.id.psi_recycler_view)
                .layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
            return SimilarProductsBinding(
            rootView = root,
            container = root.requireViewById<LinearLayout>(R.id.psi_container),
            flow = root.requireViewById<TextView>(R.id.psi_flow),
            recyclerView = root.requireViewById<RecyclerView>(R.id.psi_recycler_view),
            )
        }
    }
}
