/*
 * Builds a Fragment's view from a ViewBinding class by reflection, can keep one inflated view
 * across view recreations, and carries a screen-specific state Bundle between view lifecycles and
 * into saved instance state. onCreate and onCreateView pass the held Bundle, or the one stored
 * under KEY_FRAGMENT_STATE, to restoreState. onCreateView then inflates and calls setupBinding,
 * and onViewCreated calls onBindingReady. onDestroyView keeps saveState() in memory, and
 * onSaveInstanceState writes it out.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import io.sentry.android.core.SentryLogcatAdapter
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.screens.account.SetNewPasswordScreen

/**
 * bindingClass must declare a static inflate(LayoutInflater) that returns VB; cacheView selects
 * whether the first inflated view is reused.
 */
abstract class BaseScreenFragment<VB : ViewBinding>(
    private val bindingClass: Class<*>,
    val screenInfo: Screen,
    private val cacheView: Boolean,
    open val isFullScreen: Boolean,
    val screenGroup: ScreenGroup
) : Fragment(), LifecycleScopeProvider {

    /**
     * Assigned only in inflateBinding, so reading it before the first onCreateView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
        private set

    /**
     * Used only when cacheView is true: holds the first inflated root, so later onCreateView calls
     * return it together with the same binding.
     */
    private var cachedView: View? = null
    /**
     * Held state, written by onDestroyView from saveState() or read from KEY_FRAGMENT_STATE when
     * nothing is held yet; it is handed to restoreState.
     */
    private var savedState: Bundle? = null

    val logTag: String by lazy { javaClass.simpleName }

    // Calls the static inflate(LayoutInflater) of the binding class by reflection
    private fun inflateBinding(inflater: LayoutInflater): View {
        binding = runCatching {
            @Suppress("UNCHECKED_CAST")
            (bindingClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as VB)
        }.onFailure {
            // The failure is logged and then rethrown by getOrThrow, so a binding class without a
            // matching inflate method stops view creation.
            SentryLogcatAdapter.e(logTag, "Failed to initialize layout", it)
        }.getOrThrow()
        // Runs before the root is returned, so setupBinding always comes before onViewCreated and
        // onBindingReady.
        setupBinding(binding, inflater)
        return binding.root
    }

    protected abstract fun setupBinding(binding: VB, inflater: LayoutInflater)

    fun isAtLeast(state: Lifecycle.State) = lifecycle.currentState >= state

    open fun isSameScreen(other: BaseScreenFragment<*>) = other.javaClass == javaClass

    open fun isSetNewPasswordScreen() = this is SetNewPasswordScreen

    /**
     * viewLifecycleOwner throws when no view exists (before onCreateView or after onDestroyView);
     * that case is logged and returns null.
     */
    override fun getLifecycleOwnerSafe(): LifecycleCoroutineScope? = runCatching {
        viewLifecycleOwner.lifecycleScope
    }.getOrElse {
        SentryLogcatAdapter.e(logTag, "Can't access the ${javaClass.name} Fragment View's LifecycleOwner", it)
        null
    }

    open fun onEnter() {}

    open fun onExit() {}

    open fun onBindingReady(binding: VB, savedInstanceState: Bundle?) {}

    open fun restoreState(state: Bundle) {}

    open fun saveState(): Bundle? = null

    /** Runs [block] on the state held for the next view creation, if there is one. */
    fun withSavedState(block: (Bundle) -> Unit) {
        savedState?.let(block)
    }

    open fun onAttachScreen(screenInfo: AppScreen<*>) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
        // State held in memory takes precedence over the platform Bundle; a missing or empty
        // Bundle leaves the held state unchanged.
        if (state != null && !state.isEmpty && savedState == null) {
            savedState = state.getBundle(KEY_FRAGMENT_STATE)
        }
        // restoreState can run here and again in onCreate with the same Bundle, so overrides must
        // tolerate repeated calls.
        savedState?.let(this::restoreState)
        return when {
            !cacheView -> inflateBinding(inflater)
            // Reusing the cached view skips setupBinding, so the binding keeps whatever the first
            // inflation set up.
            cachedView != null -> cachedView!!
            else -> inflateBinding(inflater).also { cachedView = it }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A null result from saveState discards any previously held state.
        savedState = saveState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null && !savedInstanceState.isEmpty && savedState == null) {
            savedState = savedInstanceState.getBundle(KEY_FRAGMENT_STATE)
        }
        savedState?.let(::restoreState)
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Prefers the state held since onDestroyView and falls back to a fresh saveState(); null
        // or empty Bundles are not written.
        val stateToSave = savedState ?: saveState()
        if (stateToSave != null && !stateToSave.isEmpty) {
            outState.putBundle(KEY_FRAGMENT_STATE, stateToSave)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onBindingReady fires only when the created view is this binding's root, which is true
        // for both freshly inflated and cached views.
        if (binding.root === view) {
            onBindingReady(binding, savedInstanceState)
        }
    }

    private companion object {
        private const val KEY_FRAGMENT_STATE = "FRAGMENT_STATE"
    }
}
