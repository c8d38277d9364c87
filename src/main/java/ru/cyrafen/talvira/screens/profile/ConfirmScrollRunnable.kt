/*
 * Halts any running fling on the scroll view, then moves it to the bottom.
 */
package ru.cyrafen.talvira.screens.profile

import android.widget.ScrollView

internal class ConfirmScrollRunnable(private val scrollView: ScrollView) : Runnable {
    override fun run() {
        scrollView.fling(0)
        scrollView.fullScroll(ScrollView.FOCUS_DOWN)
    }
}
