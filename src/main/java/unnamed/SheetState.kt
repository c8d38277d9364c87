package unnamed

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * How a bottom-sheet dialog opens: the behavior state it starts in, whether it can be dragged, and
 * whether it fills the screen.
 */
enum class SheetState(val behaviorState: Int, val draggable: Boolean, val fullScreen: Boolean) {
    Expanded(BottomSheetBehavior.STATE_EXPANDED, true, false),
    FullScreen(BottomSheetBehavior.STATE_EXPANDED, true, true),
}
