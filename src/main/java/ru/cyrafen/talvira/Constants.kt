package ru.cyrafen.talvira

import android.view.ViewGroup
import ru.cyrafen.talvira.utils.ofDp

/**
 * Kept in dp so the pixel threshold below scales with screen density.
 */
private const val KEYBOARD_VISIBLE_THRESHOLD_DP = 100

/** 'match_parent' const value */
val MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT

/** 'wrap_content' const value */
val WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT

/** Keyboard visible threshold in pixels */
val KEYBOARD_VISIBLE_THRESHOLD_PX = KEYBOARD_VISIBLE_THRESHOLD_DP.ofDp()
