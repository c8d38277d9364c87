package unnamed

import androidx.lifecycle.LifecycleCoroutineScope

/** Gives the scope of the current view's lifecycle, or null while there is no view. */
interface LifecycleScopeProvider {
    fun getLifecycleOwnerSafe(): LifecycleCoroutineScope?
}
