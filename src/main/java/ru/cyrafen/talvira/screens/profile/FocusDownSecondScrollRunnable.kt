/*
 * Stops the scroll view's current fling and then scrolls it fully to the top.
 */
package ru.cyrafen.talvira.screens.profile

import android.widget.ScrollView

internal class FocusDownSecondScrollRunnable(private val scrollView: ScrollView) : Runnable {
    override fun run() {
        scrollView.fling(0)
        scrollView.fullScroll(ScrollView.FOCUS_UP)
    }
}
