package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class EmptyCoroutineScope implements CoroutineScope {
    /**
     * One shared instance that holds no state of its own.
     */
    public static final EmptyCoroutineScope INSTANCE = new EmptyCoroutineScope();

    @Override // unnamed.CoroutineScope
    public final CoroutineContext getCoroutineContext() {
        return kotlin.coroutines.g.a;
    }
}
