/*
 * A coroutine context element with a mutable resumed flag, registered under whatever key the
 * constructor receives.
 */
package unnamed;

public final class ContinuationImpl2 extends kotlin.coroutines.AbstractCoroutineContextElement {
    public static final CoroutineKey Key = new CoroutineKey(12);
    public boolean resumed;

    public ContinuationImpl2(kotlin.coroutines.CoroutineContext.Key coroutineContext) {
        super(coroutineContext);
    }
}
