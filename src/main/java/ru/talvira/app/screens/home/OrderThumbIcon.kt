/*
 * Builds two-layer thumbnail drawables for order items, with a background drawable and an icon
 * drawn over it. Each public helper passes an icon and a background resource to createLayeredIcon.
 * The helpers differ only in which background they use and whether it is loaded as an animated
 * vector. Static backgrounds are inset by 5.dp on every side. Animated ones fill the whole bounds.
 * The icon is inset by 9.dp, more than either kind of background, so it sits centred inside it.
 */
package ru.talvira.app.screens.home

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import ru.talvira.app.R
import ru.talvira.app.utils.dp

abstract class OrderThumbIcon {
    companion object {
        fun createStatusIcon(context: Context, icon: Int) = createLayeredIcon(context, icon, R.drawable.order_thumb_status_bg)
        fun createDefaultAnimatedIcon(context: Context, @DrawableRes iconResId: Int = R.drawable.order_thumb_default_icon) =
            createLayeredIcon(context, iconResId, R.drawable.order_thumb_animated_bg, animatedBackground = true)
        fun createAltIcon(context: Context, icon: Int) = createLayeredIcon(context, icon, R.drawable.order_thumb_alt_bg)
        /**
         * Array order is draw order, so the background at index 0 is painted first and the icon at
         * index 1 on top. The setLayerInset calls below depend on these indices.
         */
        fun createLayeredIcon(context: Context, icon: Int, background: Int, animatedBackground: Boolean = false): Drawable {
            val fgDrawable = ContextCompat.getDrawable(context, icon)
            val bgDrawable = if (animatedBackground) AnimatedVectorDrawableCompat.create(context, background) else
                ContextCompat.getDrawable(context, background)
            return LayerDrawable(arrayOf(bgDrawable, fgDrawable)).apply {
                val padding = if (animatedBackground) 0 else 5.dp
                setLayerInset(0, padding, padding, padding, padding)
                val sPadding = 9.dp
                setLayerInset(1, sPadding, sPadding, sPadding, sPadding)
            }
        }

        fun createSecondaryIcon(context: Context, icon: Int) = createLayeredIcon(context, icon, R.drawable.order_thumb_secondary_bg)

        fun createPlaceholderIcon(context: Context) =
            createLayeredIcon(context, R.drawable.order_thumb_placeholder_icon, R.drawable.order_thumb_placeholder_bg, animatedBackground = true)

        fun createTertiaryIcon(context: Context, icon: Int) = createLayeredIcon(context, icon, R.drawable.order_thumb_tertiary_bg)
    }
}
