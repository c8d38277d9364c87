/*
 * Coroutine scope tied to an AppLifecycle: its context is cancelled as soon as the lifecycle is
 * destroyed. The constructor cancels it immediately if the lifecycle is already DESTROYED. It does
 * not register itself, so onStateChanged runs only after a caller adds it as an observer.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class LifecycleBoundScope implements LifecycleEventObserver, CoroutineScope {
    public final CoroutineContext coroutineContext;
    public final AppLifecycle lifecycle;

    public LifecycleBoundScope(AppLifecycle lifecycle, CoroutineContext coroutineContext) {
        coroutineContext.getClass();
        this.lifecycle = lifecycle;
        this.coroutineContext = coroutineContext;
        if (lifecycle.getCurrentState() == LifecycleState.DESTROYED) {
            CoroutineUtils.cancel(coroutineContext, null);
        }
    }

    @Override // kotlinx.coroutines.CoroutineScope
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override // unnamed.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent lifecycleEvent) {
        AppLifecycle lifecycle = this.lifecycle;
        // Any state ordered at or before DESTROYED ends the scope. The observer is removed before
        // the context is cancelled, so it receives no further events.
        if (lifecycle.getCurrentState().compareTo(LifecycleState.DESTROYED) <= 0) {
            lifecycle.removeObserver(this);
            CoroutineUtils.cancel(this.coroutineContext, null);
        }
    }
}
