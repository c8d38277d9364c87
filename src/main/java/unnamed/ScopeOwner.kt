package unnamed

import kotlinx.coroutines.CoroutineScope

/** Something that owns a coroutine scope its work is started in. */
interface ScopeOwner {
    fun scope(): CoroutineScope
}
