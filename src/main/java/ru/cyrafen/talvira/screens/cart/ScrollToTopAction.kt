/*
 * Jumps a RecyclerView to position 0 without animation; any other view passed in is ignored.
 */
package ru.cyrafen.talvira.screens.cart

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Прокрутка вверх по экрану
 *
 */
internal object ScrollToTopAction : (View) -> Unit {
    override fun invoke(it: View) {
        if (it is RecyclerView) {
            it.scrollToPosition(0)
        }
    }
}
