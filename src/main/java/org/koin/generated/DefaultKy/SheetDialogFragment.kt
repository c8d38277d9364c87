/*
 * Bottom-sheet fragment that hosts a Compose view and ties an SMS receiver to its lifecycle. On
 * attach, and again after the view is created, it checks the required permission. When that check
 * returns 0 it starts an SMS retriever, built from the fragment the first time and from the host
 * activity the second. Cancelling the dialog cancels the pending job of the lazily created view
 * model's store. Stopping sets the shared SheetGlobals stop flag and unregisters the shared
 * receiver.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.Objects
import sid.sdk.global.utils.sms.SIDSMSBroadcastReceiver
import unnamed.ComposableContent
import unnamed.ContextCompatHost
import unnamed.DeferredValue
import unnamed.HostComposeView
import unnamed.Lazies
import unnamed.LazyMode
import unnamed.PermissionNames
import unnamed.ReceiverRegistry
import unnamed.SheetDialog
import unnamed.ViewCompositionStrategies

class SheetDialogFragment : BaseBottomSheetFragment() {

    // ViewModel экрана, создаётся лениво
    @JvmField
    val viewModel: DeferredValue<StoreOwner> =
        Lazies.createLazy(LazyMode.NONE, ViewModelStoreProvider(this, FragmentProvider(this)))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val initState = SheetGlobals.initState
        // runCatching absorbs any exception from the permission check or the retriever start, so
        // attach still completes.
        runCatching {
            // Nothing runs while no context is available.
            getContext()?.let { ctx ->
                val startRetriever = SmsRetrieverSetup(this)
                val hasSmsPermission = ContextCompatHost.instance.checkPermission(PermissionNames.required, ctx)
                if (hasSmsPermission == 0) {
                    startRetriever()
                }
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Reading value creates the view model on first use, so cancelling before anything else
        // touched it still builds one.
        val viewModelInstance = viewModel.value as StoreOwner
        val errorReporter = ErrorReporter
        // The safe call makes this a no-op when no job is pending.
        viewModelInstance.store.pendingJob?.cancel(null)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?,
    ): View? {
        // Turns off user dismissal on every view creation, so the sheet can close only by code.
        setCancelable(false)
        dialog?.let {
            val sheetDialog = (it as? SheetDialog)
            // Clears the behavior's L flag only when the dialog is a SheetDialog that has a
            // behavior; other dialogs are left unchanged.
            sheetDialog?.behavior()?.let { behavior ->
                behavior.L = false
            }
        }
        return HostComposeView(Objects.requireNonNull(this.requireContext())).apply {
            // The Compose content gets the composition key -1525459623 and wraps this fragment
            // through ContentWrapperLambda.
            setViewCompositionStrategy(ViewCompositionStrategies.disposeStrategy)
            val content = ContentWrapperLambda(this@SheetDialogFragment)
            this.setContent(ComposableContent(content, -1525459623, true))
        }
    }

    /*
     * Unregister the SMS broadcast receiver
     */
    override fun onStop() {
        super.onStop()
        // Skipped when the fragment has no activity, and the stop flag then stays as it was.
        activity?.let {
            val initState = SheetGlobals.initState
            runCatching {
                // The flag is set before unregistering, so it is set even if unregister throws
                // inside runCatching.
                SheetGlobals.isStopped = true
                ReceiverRegistry.of(it)
                    .unregister(SheetGlobals.smsReceiver.value as SIDSMSBroadcastReceiver)
            }
        }
    }

    /**
     * Starts the SMS retriever for the host activity when the check returns 0.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        activity?.let {
            val initState = SheetGlobals.initState
            // Any failure in the check or the start is absorbed here, just as in onAttach.
            runCatching {
                val startRetriever = StartSmsRetrieverAction(it)
                val hasSmsPermission = ContextCompatHost.instance.checkPermission(PermissionNames.required, it)
                if (hasSmsPermission == 0) {
                    startRetriever()
                }
            }
        }
    }
}
