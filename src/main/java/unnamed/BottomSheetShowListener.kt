/*
 * Applies the fragment's initialState to a BottomSheetDialog when the dialog is shown. For
 * full-screen sheets it first stretches the design_bottom_sheet container, then sets a peek height
 * from a dimension resource and turns fit-to-contents off. In every case it copies the draggable
 * flag and behavior state onto the sheet behavior, then stores that behavior on the fragment as
 * sheetBehavior.
 */
package unnamed

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(
    val fragment: BaseBottomSheetFragment<*>,
    val dialog: BottomSheetDialog
) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        val initialState = fragment.initialState
        if (initialState.fullScreen) {
            // Looks up the container through the fragment's dialog, not the dialogInterface argument.
            val container = (fragment.dialog as? BottomSheetDialog)?.findViewById<View>(R.id.design_bottom_sheet)
            if (container != null) {
                val layoutParams = container.layoutParams
                // The sheet container fills the dialog height.
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                container.layoutParams = layoutParams
            }
        }
        (dialogInterface as? BottomSheetDialog)?.apply {
            behavior.also {
                it.isDraggable = initialState.draggable
                it.state = initialState.behaviorState
                if (initialState.fullScreen) {
                    it.peekHeight = dialog.context.resources.getDimensionPixelSize(ru.talvira.app.R.dimen.bottom_sheet_full_peek_height)
                    // With fit-to-contents off, the expanded state uses the container height set
                    // above rather than the content's own height.
                    it.isFitToContents = false
                }
                // This is assigned only when the shown interface is a BottomSheetDialog; otherwise
                // the fragment's sheetBehavior keeps its previous value.
                fragment.sheetBehavior = it
            }
        }
    }
}
