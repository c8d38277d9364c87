/*
 * Shows a bottom sheet whose content is a Compose view, and ties cancelling the sheet to
 * cancelling a job held by the view model. The view model is built lazily, so the SID check and
 * the container lookup run only when vm is first read, which happens in onCancel. The callback
 * handed to o_2 cancels the dialog, and that cancel reaches onCancel, so the sheet stops the job
 * the same way whether the code or the user cancels it.
 */
package zaltafen.sdk.ui.screens.view.sso.loading

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.x2_2

import zaltafen.sdk.ui.screens.view.defaults.SIDBottomSheetDialogFragment

import u.j_2
import u.o_2

internal class LoadingSsoBottomSheetFragment : SIDBottomSheetDialogFragment() {

    // The view model is resolved from the SDK's own Koin container, which exists only after SID initialization
    private val vm: j_2 by lazy(LazyThreadSafetyMode.NONE) {
        // LazyThreadSafetyMode.NONE adds no locking, so the first read of vm must not race with
        // another thread.
        val viewModelStore = this.viewModelStore
        val extras = defaultViewModelCreationExtras
        // If any call in this nullable chain gives null, the lazy block throws and vm stays unset,
        // so the next read runs the block again.
        val scope = f0.b_2.a?.b()?.g()?.d()
            ?: throw IllegalStateException(
                "Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы."
            )
        y.b_2.a(j_2::class, viewModelStore, extras, null, scope, null)
    }

    override fun onCancel(dialog: DialogInterface) {
        // Reading vm here creates it if needed, so cancelling before SID is set up throws; the
        // safe call skips the cancel when k holds no job.
        super.onCancel(dialog)
        // Stops the running SSO job
        vm.b.k?.cancel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The strategy decides when this composition is disposed relative to the fragment's
            // lifecycle.
            setViewCompositionStrategy(x2_2.c_2)
            setContent {
                dy.k_2 {
                    // Once the dialog is gone this call does nothing.
                    o_2(300L) { dialog?.cancel() }
                }
            }
        }
    }
}
