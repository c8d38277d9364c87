/*
 * Base class for fragment screens: it builds the view binding by reflection and can keep one
 * inflated view across view recreation. It also carries a screen-specific state Bundle that
 * survives view destruction and process recreation. Subclasses supply the layout wiring through
 * bindLayout and can hook into creation, saving and restoring of that state. The state is held in
 * memory after onDestroyView and written under "FRAGMENT_STATE" in onSaveInstanceState. onCreate
 * reads it back from there when nothing is held in memory.
 */
package ru.talvira.app.screens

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
import ru.talvira.app.ui.CoroutinesLauncher

abstract class AScreen<VB : ViewBinding> (
    private val binderClass: Class<*>,
    val screen: Screen,
    private val holdView: Boolean,
    private val storeInBackStack: Boolean,
    val group: ScreenGroup
) : Fragment(), CoroutinesLauncher {

    // These attributes are visible to derived classes
    protected lateinit var binding: VB
        private set
    protected val screenTag: String by lazy { javaClass.simpleName }

    /**
     * True once inflateBinding has run; before that, reading binding throws
     * UninitializedPropertyAccessException.
     */
    protected val hasBinding get() = ::binding.isInitialized

    /**
     * Edits only the state captured at the last onDestroyView or restored in onCreate; does
     * nothing when no such Bundle is held.
     */
    fun modifySavedState(modifier: Bundle.() -> Unit) {
        savedState?.modifier()
    }

    // These are custom overrides that can be redefined by child classes
    // when AScreen features should exhibit optional behavior
    open val isBackNavigationBlocked: Boolean get() = false
    open fun onScreenShown() { }
    open fun onScreenHidden() { }
    protected open fun VB.onBindingCreated(savedInstanceState: Bundle?) { }
    protected open fun createSavedState(): Bundle? = null

    open fun onOtherScreenAttached(other: AScreen<*>) { }

    // These implementations are private and do not need to be overridden anywhere
    private var savedState: Bundle? = null

    /**
     * Calls the static inflate(LayoutInflater) of the generated binding class through reflection.
     * Any failure, such as a missing method or a wrong class, is logged and then rethrown.
     * bindLayout runs right after, so subclass wiring always sees a fresh binding.
     */
    private fun inflateBinding(inflater: LayoutInflater): View {
        binding = runCatching {
            @Suppress("UNCHECKED_CAST")
            binderClass
                .getDeclaredMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as VB
        }.onFailure { error ->
            SentryLogcatAdapter.e(screenTag, "Failed to initialize layout", error)
        }.getOrThrow()
        binding.bindLayout(inflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when {
            // The in-memory Bundle wins over the saved instance state, so a fragment that kept its
            // instance gets no stale restore.
            savedInstanceState != null && savedState == null -> {
                savedState = savedInstanceState.getBundle("FRAGMENT_STATE")
            }
        }
        savedState?.also { restoreState(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return when {
            // With holdView, only the first call inflates; later calls return the same View, and
            // bindLayout does not run again.
            !holdView -> inflateBinding(inflater)
            else -> cachedView ?: inflateBinding(inflater).also { cachedView = it }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Captured after the view is gone, so the state stays available while the fragment waits
        // in the back stack without a view.
        savedState = createSavedState()
        // A View that still has a parent cannot be added to another container, so the cached view
        // is detached before the next onCreateView returns it.
        cachedView?.parent.let { it as? ViewGroup }?.removeView(cachedView)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        (if (view != null) createSavedState() else (savedState ?: createSavedState()))?.also {
            outState.putBundle("FRAGMENT_STATE", it)
        }
    }

    private var cachedView: View? = null

    fun isAtLeast(state: Lifecycle.State) = lifecycle.currentState.isAtLeast(state)

    fun isCreated() = isAtLeast(Lifecycle.State.CREATED)

    fun isStarted() = isAtLeast(Lifecycle.State.STARTED)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onBindingCreated runs only for the view this class created from binding.
        if (view === binding.root) {
            binding.onBindingCreated(savedInstanceState)
        }
    }

    open fun isSameScreenType(other: AScreen<*>) = other::class == this::class

    val isStoredInBackStack get() = storeInBackStack

    protected open fun restoreState(bundle: Bundle) { }
    abstract fun VB.bindLayout(inflater: LayoutInflater)

    /**
     * viewLifecycleOwner throws when no view exists; the error is rethrown with the screen class
     * name attached.
     */
    override val scope: LifecycleCoroutineScope get() = runCatching {
        viewLifecycleOwner.lifecycleScope
    }.getOrElse { throwable ->
        throw IllegalStateException("Can't access the ${javaClass.name} Fragment View's LifecycleOwner", throwable)
    }

}
