package ru.talvira.app.screens.catalog

import unnamed.ScreenId

abstract class AReviewImageViewerScreen(
    titleRes: Int,
    screenId: ScreenId
) : AnImageViewerScreen(titleRes, screenId) {

    /**
     * Always null, and final, so subclasses cannot supply a title.
     */
    final override val title: CharSequence?
        get() = null

}
