/*
 * Continuation with an empty context that stores whatever it is resumed with; until then result
 * holds success(null), and resuming also clears completion.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ResultContinuation : ResultScope(), Continuation<Unit> {

        var scope: Scope? = null

        override val context: CoroutineContext
                get() = EmptyCoroutineContext

        var unitValue: Unit? = null

        var completion: Continuation<Any?>? = null

        var result: Result<Any?> = Result.success(null)

        override fun resumeWith(result: Result<Unit>) {
                completion = null
                this.result = result
        }
}
