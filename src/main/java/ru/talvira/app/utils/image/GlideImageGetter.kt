/*
 * Lets Html render img tags in a TextView by returning a placeholder drawable at once and loading
 * the real image with Glide. The placeholder is itself the Glide Target. Each load callback swaps
 * in a new inner drawable, sizes both drawables to fit the view width, and resets the text so the
 * TextView lays it out again. Meanwhile, draw paints whichever inner drawable is current.
 */
package ru.talvira.app.utils.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import ru.talvira.app.R

class GlideImageGetter(
    private val context: Context,
    private val textView: TextView
) : Html.ImageGetter {

    override fun getDrawable(url: String?): Drawable? {
        return BitmapDrawablePlaceholder().also {
            Glide.with(context)
                .asBitmap()
                .downsample(DownsampleStrategy.DEFAULT)
                .load(url)
                .placeholder(R.drawable.image_placeholder)
                .into(it)
        }
    }

    /**
     * Starts from a 1x1 bitmap only so the BitmapDrawable has a backing bitmap. The overridden
     * draw never paints it.
     */
    private inner class BitmapDrawablePlaceholder : BitmapDrawable(
        context.resources,
        Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565)
    ), Target<Bitmap> {

        private var drawable: Drawable? = null

        override fun onStart() {}

        override fun onStop() {}

        override fun onDestroy() {}

        // Scales the loaded drawable down to the text view width and re-sets the text to relayout it
        private fun updateDrawable(value: Drawable?) {
            drawable = value ?: return
            // Wider images are scaled to the measured width, keeping the aspect ratio. For
            // example, 1200x800 in a 600-pixel view becomes 600x400, while narrower images keep
            // their intrinsic size.
            val drawableW = drawable!!.intrinsicWidth
            val drawableH = drawable!!.intrinsicHeight
            val textViewWidth = textView.measuredWidth
            if (drawableW > textViewWidth) {
                val newDrawableH = drawableH * textViewWidth / drawableW
                drawable?.setBounds(0, 0, textViewWidth, newDrawableH)
                // The outer bounds are set too, because the text layout sizes the image span from
                // this drawable's bounds, not from the inner one's.
                setBounds(0, 0, textViewWidth, newDrawableH)
            } else {
                drawable?.setBounds(0, 0, drawableW, drawableH)
                setBounds(0, 0, drawableW, drawableH)
            }
            val text = textView.text
            // Assigning the same text forces the TextView to rebuild its layout with the new
            // bounds.
            textView.text = text
        }

        override fun onLoadStarted(placeholder: Drawable?) {
            if (placeholder != null) {
                updateDrawable(placeholder)
            }
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            if (errorDrawable != null) {
                updateDrawable(errorDrawable)
            }
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            if (placeholder != null) {
                updateDrawable(placeholder)
            }
        }

        override fun draw(canvas: Canvas) {
            drawable?.draw(canvas)
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            updateDrawable(BitmapDrawable(context.resources, resource))
        }

        override fun getSize(cb: SizeReadyCallback) {
            // Reports the size later on the UI thread via post instead of synchronously. Glide
            // uses this size to decide how far to downsample the bitmap.
            textView.post { cb.onSizeReady(textView.width, textView.height) }
        }

        override fun setRequest(request: Request?) {}

        override fun getRequest() = null

        override fun removeCallback(cb: SizeReadyCallback) {}
    }
}
