/*
 * Supplies images for Html image tags from local drawables instead of downloading them. The source
 * is reduced to its last path segment and matched against four fixed names. Each match is tinted
 * and sized to its intrinsic bounds, and any other name gets no drawable.
 */
package ru.talvira.app.utils.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Html
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import ru.talvira.app.R

// Maps the last path segment of an image source to a tinted local drawable.
class ResourceImageGetter(private val context: Context) : Html.ImageGetter {
    override fun getDrawable(url: String?): Drawable? {
        // A null url gives a null id, and a source with no slash is used whole, so "img/heart_12"
        // and "heart_12" both match.
        val id = url?.substringAfterLast('/')
        val drawable = when (id) {
            "heart_10" -> {
                AppCompatResources.getDrawable(context, R.drawable.d1)?.apply {
                    setTintList(ContextCompat.getColorStateList(context, R.color.D))
                }
            }
            "heart_12" -> {
                AppCompatResources.getDrawable(context, R.drawable.e1)?.apply {
                    setTintList(ContextCompat.getColorStateList(context, R.color.D))
                }
            }
            "heart_16" -> {
                // heart_16 and heart_16_active share f1 with different tints; mutate gives each
                // returned drawable its own state, so one tint does not change the other.
                AppCompatResources.getDrawable(context, R.drawable.f1)?.mutate()?.apply {
                    setTintList(ContextCompat.getColorStateList(context, R.color.D))
                }
            }
            "heart_16_active" -> {
                AppCompatResources.getDrawable(context, R.drawable.f1)?.mutate()?.apply {
                    setTintList(ContextCompat.getColorStateList(context, R.color.L))
                }
            }
            else -> {
                null
            }
        }
        return if (drawable != null) {
            // Html places the drawable by its bounds, so they are set to the intrinsic size;
            // without this the image would have zero size.
            drawable.setBounds(
                0,
                0,
                drawable.intrinsicWidth,
                drawable.intrinsicHeight
            )
            drawable
        } else {
            null
        }
    }
}
