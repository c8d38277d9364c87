/*
 * Hosts an ABottomSheet inside a Material bottom sheet dialog. onCreateView first makes this host
 * the sheet's pane, then bindSheet inflates the sheet's view binding by reflection and passes it
 * to the sheet's bind. onStart applies sizeMode to the dialog's behavior once the dialog exists.
 * onDestroy reports the close. Without a sheet, onCreateView returns no view.
 */
package ru.talvira.app.ui.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.BottomSheetPane

/**
 * The dialog that shows an [ABottomSheet] (Navigator.navigate): inflates the sheet's binding,
 * binds it, opens in the sheet's size mode and calls onClose when the sheet goes away. Recreated
 * by the system without a sheet, it dismisses itself.
 */
class ABottomSheetHost(private val sheet: ABottomSheet<*>?) : BottomSheetDialogFragment(), BottomSheetPane {

    /**
     * The system recreates fragments through this constructor, which is why sheet can be null.
     */
    constructor() : this(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (sheet == null) {
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val sheet = sheet ?: return null
        sheet.bottomSheetPane = this
        return bindSheet(sheet, inflater, container)
    }

    private fun <VB : ViewBinding> bindSheet(sheet: ABottomSheet<VB>, inflater: LayoutInflater, container: ViewGroup?): View {
        // Generated view binding classes have a static inflate(LayoutInflater, ViewGroup,
        // boolean). It is invoked with a null receiver and false, so the dialog, not the
        // container, adds the root.
        val inflate = sheet.bottomSheetClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        @Suppress("UNCHECKED_CAST")
        val binding = inflate.invoke(null, inflater, container, false) as VB
        sheet.bind(binding, this)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val sheet = sheet ?: return
        (dialog as? BottomSheetDialog)?.behavior?.let { behavior ->
            behavior.skipCollapsed = sheet.sizeMode == BottomSheetBehavior.STATE_EXPANDED
            behavior.state = sheet.sizeMode
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        sheet?.onClose()
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun close() {
        dismiss()
    }

    override fun clearFocus() {
        dialog?.currentFocus?.clearFocus()
    }
}
