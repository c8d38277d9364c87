/*
 * Holds the root and the single picture view of a gallery image page. inflate creates the layout
 * and passes it to bind, which finds the picture under a root that must be a LinearLayout.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import ru.talvira.app.R

/**
 * A picture page of the product gallery.
 * Binding of layout item_product_gallery_image: the views the product screen's row binder uses.
 */
class GalleryImageBinding(
    val rootView: LinearLayout,
    val imageView: ImageView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GalleryImageBinding {
            // Inflated unattached and then added. A null parent with attachToParent true just
            // skips the add.
            val root = inflater.inflate(R.layout.item_product_gallery_image, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): GalleryImageBinding {
            // requireViewById throws IllegalArgumentException when the id is not found under the
            // root.
            val root = view as LinearLayout
            return GalleryImageBinding(
            rootView = root,
            imageView = root.requireViewById<ImageView>(R.id.pgi_image_view),
            )
        }
    }
}
