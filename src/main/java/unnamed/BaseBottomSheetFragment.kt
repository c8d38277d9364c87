/*
 * Base class for bottom sheet dialogs whose content is a view binding, inflated by reflection from
 * the given binding class and then filled in by subclasses through setupView. Arguments go into
 * the fragment's argument bundle through putArgs. The analytics params in dialogParams are saved
 * across recreation and merged into each logEvent call. The dialog gets a show listener built from
 * this fragment. On the first onStart the sheet is moved to initialState if sheetBehavior has been
 * set by then.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.reflect.TypeToken
import ru.talvira.app.App
import ru.talvira.app.utils.DialogParams
import ru.talvira.app.utils.ScreenParams
import ru.talvira.app.utils.getObjectFromBundle
import ru.talvira.app.utils.putObjectToBundle

abstract class BaseBottomSheetFragment<VB : ViewBinding>(
    private val contentClass: Class<VB>,
    private val screenName: String,
    val initialState: SheetState
) : BottomSheetDialogFragment() {

    /**
     * Secondary constructor for sheets that open in SheetState.Expanded.
     */
    constructor(
        contentClass: Class<VB>,
        screenName: String
    ) : this(contentClass, screenName, SheetState.Expanded)

    companion object {
        private const val KEY_DIALOG_PARAMS = "DIALOG_PARAMS"
    }

    /** The dialog's arguments, where its argument delegates keep their values. */
    val argumentsStore = ArgumentsStore(this)

    lateinit var binding: VB
    var sheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * Makes onStart apply initialState only once per fragment instance, so a later start, such as
     * returning from the background, keeps the state the user left.
     */
    private var expandedOnStart = false

    /**
     * Defaults to a Simple entry named by screenName; setParams and setScreenParams replace it,
     * and onCreate may restore it.
     */
    var dialogParams: DialogParams = DialogParams.Simple(screenName)
        private set

    open fun onBindingInflated(binding: VB, inflater: LayoutInflater) {}

    abstract fun setupView(binding: VB, savedInstanceState: Bundle?)

    /**
     * Each pair is tried with bundleOf first; a type bundleOf rejects throws, and runCatching
     * sends that pair to putObjectToBundle instead. A repeated key keeps its last value, since
     * Bundle puts overwrite. Returns this so calls can chain.
     */
    fun putArgs(vararg args: Pair<String, Any?>): BaseBottomSheetFragment<VB> {
        val bundle = argumentsStore.bundle
        for (arg in args) {
            // A plain data class has no bundle form: it is kept as JSON.
            runCatching { bundle.putAll(bundleOf(arg)) }.onFailure { bundle.putObjectToBundle(arg.first, arg.second) }
        }
        return this
    }

    /**
     * Takes its name from the screen's key rather than from screenName; an empty map from
     * collectParams falls back to Simple.
     */
    fun setScreenParams(screen: ScreenParams, vararg params: Pair<String, Any?>) {
        val name = screen.screen.key
        val collected = screen.collectParams(*params)
        dialogParams = if (collected.isEmpty()) DialogParams.Simple(name) else DialogParams.General(name, collected)
    }

    /**
     * With no pairs the params reset to Simple; with duplicate keys mapOf keeps the last value.
     */
    fun setParams(vararg params: Pair<String, Any?>) {
        dialogParams = if (params.isEmpty()) {
            DialogParams.Simple(screenName)
        } else {
            DialogParams.General(screenName, mapOf(*params))
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismiss()
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        // Restores the params stored by onSaveInstanceState
        if (savedInstanceState != null && !savedInstanceState.isEmpty) {
            // A null result, meaning nothing readable was stored under the key, keeps the current
            // dialogParams.
            val restored = savedInstanceState.getObjectFromBundle(KEY_DIALOG_PARAMS, object : TypeToken<DialogParams>() {})
            if (restored != null) {
                dialogParams = restored
            }
        }
        super.onCreate(savedInstanceState)
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(
            BottomSheetShowListener(
                this@BaseBottomSheetFragment,
                dialog
            )
        )
        return dialog
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Calls the binding class's static inflate(LayoutInflater, ViewGroup, boolean) with
        // attachToParent false, because the root is returned to the fragment. A class without that
        // method makes getMethod throw. binding must be assigned here, before onViewCreated hands
        // it to setupView.
        @Suppress("UNCHECKED_CAST")
        binding = contentClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, layoutInflater, container, false) as VB
        onBindingInflated(binding, layoutInflater)
        return binding.root
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under KEY_DIALOG_PARAMS so that onCreate can read the params back after
        // recreation.
        outState.putObjectToBundle(KEY_DIALOG_PARAMS, dialogParams)
    }

    override fun onStart() {
        super.onStart()
        if (!expandedOnStart) {
            expandedOnStart = true
            // If sheetBehavior is still null here, the flag is set anyway and the state is never
            // applied on a later start.
            sheetBehavior?.state = initialState.behaviorState
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupView(binding, savedInstanceState)
    }

    fun logEvent(event: String, vararg params: Pair<String, Any?>) {
        // With dialogName "cart" and event "close" the logged name is "cart action: close". The
        // params are the dialog params merged with the given pairs by collectParams, then passed
        // on as an array of pairs.
        App.events.logEventWithPairs("${dialogParams.dialogName} action: $event", *dialogParams.collectParams(*params).toList().toTypedArray())
    }

}
