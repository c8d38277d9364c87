/*
 * Wraps an ItemCollector as a Kotlin coroutine context element that also serves the collector's
 * items and enabled flag. get, minusKey and plus defer to Kotlin's default element logic, which
 * matches elements by getKey. Every instance returns the same static key, so adding one to a
 * context replaces any other instance already there.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextElementHolder implements ItemSource, ItemCallbacks, CoroutineContext.Element {

    public static final Defaults key;
    public final ItemCollector collector;

    static {
        key = new Defaults(18);
    }

    public ContextElementHolder(ItemCollector collector) {
        this.collector = collector;
    }

    @Override
    public final boolean isEnabled() {
        return this.collector.enabled;
    }

    @Override
    public final Object fold(Object object, Function2 function) {
        return function.invoke(object, this);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key coroutineContext) {
        return CoroutineContext.Element.DefaultImpls.get(this, coroutineContext);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return ContextElementHolder.key;
    }

    /**
     * The argument n is ignored; the collector alone decides which items come back.
     */
    @Override
    public final List getItems(Integer n) {
        return this.collector.collectItems();
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return CoroutineContext.Element.DefaultImpls.plus(this, coroutineContext);
    }

}
