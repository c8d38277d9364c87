/*
 * Slides the search toolbar and the title bar together over 200 ms and turns pull-to-refresh on or
 * off to match the show flag. The listener on the title animation adjusts the list as the slide
 * starts and ends.
 */
package ru.cyrafen.talvira.screens.search

import android.view.animation.LinearInterpolator

internal class ToolbarAnimationRunnable(val screen: SearchScreen,
                                        val show: Boolean) : Runnable{
    override fun run() {
        // Cancelling running slides first lets the new direction start from the current position.
        screen.toolbarSearch.animate().cancel()
        screen.toolbarSearchTitle.animate().cancel()
        // When hiding, both toolbars slide up by the height of the title bar
        val transYTitle = if (show) 0f else -screen.toolbarSearchTitle.height.toFloat()

        screen.refreshLayout.isEnabled = show
        // Any refresh spinner stops, whichever way the toolbars move.
        screen.refreshLayout.isRefreshing = false

        screen.toolbarSearch.animate()
                .translationY(transYTitle)
                .setInterpolator(LinearInterpolator())
                .setDuration(200)

        screen.toolbarSearchTitle.animate()
                .translationY(transYTitle)
                .setInterpolator(LinearInterpolator())
                .setDuration(200)
                .setListener(ToolbarAnimationListener(this))
    }

}
