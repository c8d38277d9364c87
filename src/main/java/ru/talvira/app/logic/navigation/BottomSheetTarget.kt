package ru.talvira.app.logic.navigation

import ru.talvira.app.ui.bottomsheet.ABottomSheet
import unnamed.mpb
import unnamed.r83

/**
 * Wraps a bottom sheet so it can be passed anywhere a Target is expected.
 */
@r83
data class BottomSheetTarget(
    val bottomSheet: ABottomSheet<out mpb>,
) : Target
