/*
 * Target wrapping one bottom sheet; @Keep stops code shrinking from removing it.
 */
package ru.talvira.app.logic.navigation

import ru.talvira.app.ui.bottomsheet.ABottomSheet
import androidx.viewbinding.ViewBinding
import androidx.annotation.Keep

@Keep
data class BottomSheetTarget(
    val bottomSheet: ABottomSheet<out ViewBinding>,
) : Target
