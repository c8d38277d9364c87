package ru.talvira.app.utils

import android.graphics.Rect
import android.view.View

/**
 * True when the view is shown and at least part of it lies on the screen.
 */
fun View.isVisibleOnScreen(): Boolean = isShown && getGlobalVisibleRect(Rect())
