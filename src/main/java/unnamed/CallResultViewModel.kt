/*
 * Maps a loaded call into screen state. retry sets resultState2 to Loading and then launches a
 * coroutine that stores the result of resolveCall. resolveCall awaits the subclass's loadCall and
 * turns the outcome into ContentData or an ErrorState. On construction the view model collects the
 * cart context state and the session token flow in its own scope, each with a ReloadTrigger tagged
 * 0 or 1.
 */
package unnamed

import ru.talvira.api.model.Call
import ru.talvira.app.R

abstract class CallResultViewModel(screenId: ScreenId) : Navigator(screenId) {

    val resultState2 = MutableState2<Any>()

    init {
        val cartContextState = (dataComponent() as DataComponentImpl).cartContextState
        val cartCollector = ReloadTrigger(this, 0)
        launchJob(scopeOf(this)) { cartContextState.collect(cartCollector) }
        val sessionTokenFlow = (dataComponent() as DataComponentImpl).sessionTokenFlow()
        val sessionCollector = ReloadTrigger(this, 1)
        launchJob(scopeOf(this)) { sessionTokenFlow.collect(sessionCollector) }
    }

    abstract suspend fun loadCall(): Any?

    companion object {
        @JvmStatic
        suspend fun resolveCall(mu: CallResultViewModel): Any {
            // loadCall's result is cast to Call<String>?, so any other type fails here. A null
            // call and a call with no result both end in ErrorState; an error code goes through
            // errorMessageRes, and a missing code falls back to R.string.error_getorder.
            return when (val call = mu.loadCall() as Call<String>?) {
                null -> ErrorState(R.string.error_getorder)
                else -> call.result?.let(::ContentData)
                    ?: ErrorState(
                        call.error?.code?.let(mu::errorMessageRes) ?: call.httpErrorCode.let { R.string.error_getorder }
                    )
            }
        }
    }

    /**
     * The default gives the generic string for every code; because the method is open, a subclass
     * can map specific codes to its own messages.
     */
    open fun errorMessageRes(code: Int): Int {
        return R.string.error_getorder
    }

    fun retry() {
        // Loading is set before the coroutine starts, so the state shows progress until
        // resolveCall returns.
        resultState2.state = Loading
        launch {
            resultState2.state = resolveCall(this@CallResultViewModel)
        }
    }
}
