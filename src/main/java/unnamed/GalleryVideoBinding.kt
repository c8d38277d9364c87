/*
 * Holds the player and preview picture of a gallery video page. inflate creates the layout and
 * hands it to bind, which casts the root to LinearLayout and finds both views under it. The player
 * is looked up before the picture.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBinding
import ru.talvira.app.R

/**
 * A video page of the product gallery (player and its preview picture).
 * Binding of layout item_product_gallery_video: the views the product screen's row binder uses.
 */
class GalleryVideoBinding(
    val rootView: LinearLayout,
    val playerView: PlayerView,
    val imageView: ImageView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GalleryVideoBinding {
            // Inflated unattached and then added. A null parent with attachToParent true skips the
            // add instead of failing.
            val root = inflater.inflate(R.layout.item_product_gallery_video, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): GalleryVideoBinding {
            // Each requireViewById throws IllegalArgumentException for a missing id, so the first
            // absent view stops the bind.
            val root = view as LinearLayout
            return GalleryVideoBinding(
            rootView = root,
            playerView = root.requireViewById<PlayerView>(R.id.pgv_player_view),
            imageView = root.requireViewById<ImageView>(R.id.pgv_image_view),
            )
        }
    }
}
