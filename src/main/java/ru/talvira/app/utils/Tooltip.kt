package ru.talvira.app.utils

import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.TooltipCompat

/**
 * Shows [text] as the view's tooltip now (the tooltip Android shows on a long press).
 */
fun View.showTooltip(text: CharSequence) {
    TooltipCompat.setTooltipText(this, text)
    performLongClick()
}

fun View.showTooltip(@StringRes textResId: Int) = showTooltip(context.getText(textResId))
