/*
 * Runs the operation's block through c7d.h with a LockedRunCoroutine and returns the fallback
 * given at construction when that yields null.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CoroutineScope

class CachedLoader(scope: CoroutineScope, fallback: NoItems, block: Function1<Any?, Any?>)
    : BaseOperation(scope, block) {

    val fallback: Any = fallback

    suspend fun fetchOrDefault(collect: Boolean): Any? {
        return c7d.h(ag3.a, LockedRunCoroutine(collect, this, null)) ?: fallback
    }
}
