/*
 * Base bottom sheet dialog fragment that opens fully expanded, can be swiped away, uses a fixed
 * SDK theme and runs a callback after detaching.
 */
package zaltafen.sdk.ui.screens.view.defaults

import android.os.Bundle
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import sid.sdk.auth.R

/**
 * Базовый [BottomSheetDialogFragment], который открывается развёрнутым
 * и вызывает слушатель при отсоединении.
 * */
internal open class SIDBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Defaults to a no-op, so onDetach works when no callback is set.
     */
    private var onDetachListener: () -> Unit = {}

    override fun onDetach() {
        super.onDetach()
        // Runs after super.onDetach, so the fragment is already detached when the callback fires.
        onDetachListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isHideable = true
        }
    }

    override fun getTheme(): Int = R.style.SIDBottomSheetDialogTheme
}
