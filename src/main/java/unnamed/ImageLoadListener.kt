package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * A chat file's picture: once it has loaded, the placeholder's top padding goes and onLoaded runs.
 * A file that is no picture keeps the placeholder.
 */
class ImageLoadListener(private val imageView: ImageView, private val onLoaded: () -> Unit) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean = false

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        imageView.setPadding(0, 0, 0, 0)
        onLoaded()
        return false
    }
}
