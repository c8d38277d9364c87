/*
 * Base class for bottom-sheet dialog fragments that inflate a ViewBinding of a given class and
 * hand it to subclasses. Control runs through onAttach (arguments applied through the delegate),
 * then onCreateView (binding inflated, stored, passed to onBindingInflated), then onViewCreated
 * (onViewBound). Once the dialog is shown, onShow sets up the sheet behavior from initialState.
 * Subclasses must implement onViewBound.
 */
package ru.talvira.app.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.talvira.app.utils.FragmentArgsDelegate
import ru.talvira.app.utils.inflate

abstract class ADialog<VB : ViewBinding>(
    private val bindingClass: Class<VB>,
    private val name: String,
    private val initialState: Int = BottomSheetBehavior.STATE_COLLAPSED
) : BottomSheetDialogFragment() {

    private val className by lazy { javaClass.simpleName }

    private val extraArgs: () -> Map<String, Any?> = { emptyArgs() }
    private val argsDelegate by lazy { createArgsDelegate<ADialog<*>>() }
    protected val fragmentArgs: FragmentArgsDelegate get() = argsDelegate

    /**
     * Set in onCreateView; as a lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: VB
        private set

    /**
     * Null until the show listener runs, then holds the shown dialog's sheet behavior.
     */
    private var behavior: BottomSheetBehavior<out ViewGroup>? = null

    override fun onAttach(context: Context) {
        // Called before super.onAttach, so the arguments are applied before the base fragment
        // attaches.
        fragmentArgs.applyArguments()
        super.onAttach(context)
    }

    protected open fun onBindingInflated(binding: VB, inflater: LayoutInflater) {
    }

    protected abstract fun onViewBound(binding: VB, savedInstanceState: Bundle?)

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        val dlg = super.onCreateDialog(savedInstanceState)
        return (dlg as BottomSheetDialog).apply {
            this.setOnShowListener {
                onShow(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Stored in the field before onBindingInflated runs, so overrides can use either the
        // parameter or binding.
        val binding = layoutInflater.inflate(bindingClass)
        this.binding = binding
        onBindingInflated(binding, layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        onViewBound(binding, savedInstanceState)
    }

    private fun onShow(dialogInterface: DialogInterface) {
        behavior = (dialogInterface as BottomSheetDialog).behavior.apply {
            // Fits to contents only when opening expanded; with the default STATE_COLLAPSED it is
            // false, so the sheet can use a half-expanded height.
            this.isFitToContents = (initialState == BottomSheetBehavior.STATE_EXPANDED)
            this.state = initialState
        }
    }

    private companion object {

        @Suppress("NOTHING_TO_INLINE")
        inline fun <reified F : ADialog<*>> F.createArgsDelegate(): FragmentArgsDelegate {
            return FragmentArgsDelegate(this)
        }

        @Suppress("NOTHING_TO_INLINE")
        inline fun emptyArgs(): Map<String, Any?> {
            return emptyMap()
        }
    }
}
