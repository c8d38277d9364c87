package ru.talvira.app.utils

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * The value in dp converted to pixels of the device's display.
 */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()
