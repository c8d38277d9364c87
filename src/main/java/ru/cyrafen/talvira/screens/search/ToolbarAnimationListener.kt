/*
 * Reacts to the toolbar slide that ToolbarAnimationRunnable starts, using its show flag and
 * screen. When a hide starts, it removes the list's top padding and scroll listeners. When a show
 * ends, it pads the list by the title height, moves the refresh spinner and adds the scroll
 * handler again.
 */
package ru.cyrafen.talvira.screens.search

import android.animation.Animator

import ru.cyrafen.talvira.ui.SearchOnScrollHandling

internal class ToolbarAnimationListener(private val runnable: ToolbarAnimationRunnable): Animator.AnimatorListener{
    override fun onAnimationEnd(animation: Animator?) {
        if(runnable.show) {
            runnable.screen.searchList.setPadding(0, runnable.screen.toolbarSearchTitle.height, 0, 0)
            // The spinner runs from 0.6 to 1.3 title heights; a 100 px title gives 60 to 130.
            runnable.screen.refreshLayout.setProgressViewOffset(false, (runnable.screen.toolbarSearchTitle.height * 0.6).toInt(),
                    (runnable.screen.toolbarSearchTitle.height * 1.3).toInt() )
            runnable.screen.searchList.addOnScrollListener(SearchOnScrollHandling(runnable.screen.toolbarSearchTitle, runnable.screen.toolbarSearch))
        }
        // Runs in both directions, so the list always goes back to its first item.
        runnable.screen.searchList.scrollToPosition(0)
    }

    override fun onAnimationRepeat(animator: Animator?) {
    }

    override fun onAnimationCancel(animator: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {
        if (!runnable.show) {
            runnable.screen.searchList.setPadding(0, 0, 0, 0)
            runnable.screen.searchList.clearOnScrollListeners()
        }
    }
}
