/*
 * Holds a dispatcher and a coroutine scope built from a shared error-handler context plus
 * Constants.DEFAULT, with a new ScopeJob for each holder.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ScopeHolder {

    public static final CoroutineErrorHandler defaultContext = new CoroutineErrorHandler(ErrorHandlerKey.INSTANCE);

    public final ScopeDispatcher dispatcher;

    public final CoroutineScope2 scope;

    public ScopeHolder(ScopeDispatcher dispatcher) {
        kotlin.coroutines.EmptyCoroutineContext baseContext = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
        this.dispatcher = dispatcher;
        // Adding EmptyCoroutineContext leaves the combined context unchanged.
        CoroutineContext coroutineContextPlus = defaultContext.plus(Constants.DEFAULT).plus(baseContext);
        baseContext.getClass();
        this.scope = ScopeFactory.create(coroutineContextPlus.plus(new ScopeJob(null)));
    }
}
