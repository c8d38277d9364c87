/*
 * Holds the gallery pager row's two views, a title and the image list. bind builds them from the
 * inflated layout with requireViewById, so a missing id throws during binding rather than later.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ru.talvira.app.R

/**
 * The gallery pager (several pictures/videos) and the rating.
 * Binding of layout item_product_gallery_pager: the views the product screen's row binder uses.
 */
class ProductGalleryBinding(
    val rootView: LinearLayout,
    val titleView: TextView,
    val imagesList: RecyclerView,
) : ViewBinding {

    /**
     * Returns the LinearLayout that was given to bind.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ProductGalleryBinding {
            val root = inflater.inflate(R.layout.item_product_gallery_pager, parent, false)
            // With a null parent the row is only returned and never attached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ProductGalleryBinding {
            // The layout's root has to be a LinearLayout; otherwise this cast throws.
            val root = view as LinearLayout
            return ProductGalleryBinding(
            rootView = root,
            titleView = root.requireViewById<TextView>(R.id.pgp_title_view),
            imagesList = root.requireViewById<RecyclerView>(R.id.pgp_images_list),
            )
        }
    }
}
