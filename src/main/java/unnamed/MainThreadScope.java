/*
 * Builds a coroutine scope for work driven by a given executor. The constructor wraps the executor
 * and creates restartAction as a delegating executor bound to this object. It turns restartAction
 * into a dispatcher, then derives scope from the parent's context plus a new job and that
 * dispatcher, so every field is set once construction returns.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadScope {
    public final Executor executor;
    public final CoroutineScope2 parentScope;
    public final CoroutineScope2 scope;
    public final ThreadLocal localHolder;
    public final ExecutorWrapper handlerDispatcher;
    public final DelegatingExecutor restartAction;

    public MainThreadScope(
        final CoroutineScope2 parentScope,
        final Executor executor,
        final CoroutineDispatcher2 dispatcher
    ) {
        this.parentScope = parentScope;
        this.executor = executor;
        new Handler(Looper.getMainLooper());
        handlerDispatcher = new ExecutorWrapper(executor);
        this.localHolder = new ThreadLocal<>();
        // restartAction must exist before the dispatcher is built from it, and the scope on the
        // next lines needs that dispatcher.
        this.restartAction = new DelegatingExecutor(this, 1);
        CoroutineDispatcher2 someCoroutineDispatcher = DispatcherUtils.fromExecutor(this.restartAction);
        final CoroutineScope2 coroutineScopeC = Scopes.create(this.parentScope.context.plus(Jobs.newJob()).plus(someCoroutineDispatcher));
        this.scope = coroutineScopeC;
    }
}
