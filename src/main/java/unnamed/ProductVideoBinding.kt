/*
 * Holds the gallery header's views: the title, a still image, and a media player inside its
 * container. inflate always inflates detached, adds the root to the parent only when asked, and
 * passes it to bind. bind requires a LinearLayout root and every child id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBinding
import ru.talvira.app.R

/**
 * The gallery with no picture or a single picture/video, and the rating.
 * Binding of layout item_product_gallery_header: the views the product screen's row binder uses.
 */
class ProductVideoBinding(
    val rootView: LinearLayout,
    val titleView: TextView,
    val imageView: ImageView,
    val playerContainer: FrameLayout,
    val playerView: PlayerView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ProductVideoBinding {
            // Inflated detached, so bind receives the layout root rather than the parent.
            val root = inflater.inflate(R.layout.item_product_gallery_header, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ProductVideoBinding {
            // A root of any other type fails here with ClassCastException.
            val root = view as LinearLayout
            // The player view and its container are separate lookups. Both ids must be present, or
            // requireViewById throws.
            return ProductVideoBinding(
            rootView = root,
            titleView = root.requireViewById<TextView>(R.id.pgh_title_view),
            imageView = root.requireViewById<ImageView>(R.id.pgh_image_view),
            playerContainer = root.requireViewById<FrameLayout>(R.id.pgh_player_container),
            playerView = root.requireViewById<PlayerView>(R.id.pgh_player_view),
            )
        }
    }
}
