/*
 * Supplies images for Html.fromHtml text shown in a TextView. Each URL is loaded with Glide into a
 * placeholder drawable that is returned at once. When a bitmap, placeholder or error drawable
 * arrives, the placeholder wraps it and scales it down to the TextView's measured width, keeping
 * the aspect ratio. It then reassigns the TextView's text so the layout picks up the new size.
 */
package ru.cyrafen.talvira.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import ru.cyrafen.talvira.utils.svg.GlideApp

class GlideImageGetter(private val context: Context, private val textView: TextView) :
        Html.ImageGetter {
    override fun getDrawable(url: String): Drawable {
        val drawable = BitmapDrawablePlaceholder()
        // Loads at full resolution with no downsampling; the fit to the TextView's width happens
        // later, in setDrawable.
        GlideApp.with(context)
                .asBitmap()
                .downsample(DownsampleStrategy.NONE)
                .load(url)
                .into(drawable)
        return drawable
    }

    /**
     * The 1x1 bitmap only satisfies BitmapDrawable's constructor. draw is overridden, so nothing
     * is painted until mDrawable is set.
     */
    private inner class BitmapDrawablePlaceholder :
            BitmapDrawable(context.resources, Bitmap.createBitmap(
                    1, 1, Bitmap.Config.RGB_565)), Target<Bitmap> {

        private var mDrawable: Drawable? = null

        override fun draw(canvas: Canvas) {
            mDrawable?.draw(canvas)
        }

        private fun setDrawable(drawable: Drawable?) {
            mDrawable = drawable

            if (drawable == null) {
                return
            }

            val intrinsicWidth = drawable.intrinsicWidth
            val intrinsicHeight = drawable.intrinsicHeight
            val measuredWidth = textView.measuredWidth
            if (intrinsicWidth > measuredWidth) {
                // Example: an 800x600 image in a 400px-wide TextView gets a height of 400 * 600 /
                // 800 = 300. Multiplying before dividing keeps integer division from losing
                // precision.
                val height = measuredWidth * intrinsicHeight / intrinsicWidth
                drawable.setBounds(0, 0, measuredWidth, height)
                // The wrapper's own bounds must match, because the text layout sizes the image
                // from this drawable's bounds, not from mDrawable's.
                setBounds(0, 0, measuredWidth, height)
            } else {
                drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }

            // Re-set the text so the TextView lays out again with the new bounds
            val text = textView.text
            textView.text = text
        }

        override fun onLoadStarted(placeholder: Drawable?) {
            // Null placeholders are ignored, so the previously set drawable stays.
            placeholder?.let {
                setDrawable(placeholder)
            }
        }

        override fun onResourceReady(bitmap: Bitmap,
                transition: Transition<in Bitmap>?) {
            setDrawable(BitmapDrawable(context.resources, bitmap))
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            errorDrawable?.let {
                setDrawable(errorDrawable)
            }
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            placeholder?.let {
                setDrawable(placeholder)
            }
        }

        override fun getSize(cb: SizeReadyCallback) {
            // Posted so the size is read after the TextView's next layout pass; Glide waits for
            // this callback before loading.
            textView.post {
                cb.onSizeReady(textView.width, textView.height)
            }
        }

        /**
         * No request is stored, so getRequest returns null.
         */
        override fun setRequest(request: Request?) {
        }

        override fun getRequest(): Request? {
            return null
        }

        /**
         * The lifecycle callbacks need no action for this target.
         */
        override fun onStart() {
        }

        override fun onStop() {
        }

        override fun onDestroy() {
        }

        override fun removeCallback(cb: SizeReadyCallback) {
        }
    }

}
