/*
 * Describes one menu entry: an icon resource, two optional texts and a click callback.
 */
package ru.talvira.app.model.view

import androidx.annotation.DrawableRes

data class MenuItem(
    @DrawableRes val iconResId: Int,
    val mainText: CharSequence? = null,
    val topText: CharSequence? = null,
    val onClick: (() -> Unit),
)
