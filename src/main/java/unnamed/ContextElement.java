/*
 * Coroutine context element with no state of its own, registered under the shared Key. fold, get,
 * minusKey and plus use the Kotlin default element behaviour, so it combines with other context
 * elements in the usual way.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextElement implements CoroutineContext.Element {

    public static final CacheKey3 Key = new CacheKey3();

    @Override
    public final Object fold(final Object initial, final Function2 operation) {
        // Folding a single element applies the operation once, to the initial value and this
        // element.
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext.Element get(final CoroutineContext.Key key) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        // All instances report the same static Key, so adding a second instance to a context
        // replaces the first.
        return Key;
    }

    @Override
    public final CoroutineContext minusKey(final CoroutineContext.Key key) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(final CoroutineContext context) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

}
