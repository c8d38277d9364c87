/*
 * Frame clock that is also a coroutine context element: withFrame suspends the caller until the
 * awaiter it registers is fired through the shared queue. Each call wraps the intercepted
 * continuation in a cancellable continuation. It pairs that with the frame callback in a
 * FrameAwaiter and registers the pair with the queue and provider held by this instance. The
 * resulting registration is handed to a cancellation handler. The context methods delegate to the
 * standard Element defaults.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AwaitableContext implements FrameClock {

    public AwaitableContext(DeferredAction deferredAction) {
        this.provider = deferredAction;
        this.queue = new Builder();
    }

    @Override
    public final Object withFrame(Function1 function1, Continuation2 continuation) {
        // The continuation is intercepted first, so resumption goes through the caller's
        // dispatcher.
        CancellableContinuation cancellable = new CancellableContinuation(1, CoroutineIntrinsics.intercepted(continuation));
        cancellable.initCancellability();
        FrameAwaiter awaiter = new FrameAwaiter();
        awaiter.continuation = cancellable;
        awaiter.onFrame = function1;
        Builder awaitableList = this.queue;
        DeferredAction deferredAction = this.provider;
        // The registration returned here is what the cancellation handler below receives, which
        // ties a cancelled wait to this one awaiter.
        final Registration registration = awaitableList.register(awaiter, deferredAction);
        cancellable.invokeOnCancellation(new CallbackAdapter(registration, 8));
        // Whatever getResult yields is returned unchanged to the suspending caller.
        Object result = cancellable.getResult();
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    @Override
    public final Object fold(Object obj, Function2 function2) {
        // The operation is applied to this element alone, as for a single-element context.
        return function2.invoke(obj, this);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.plus(this, coroutineContext);
    }

    public final DeferredAction provider;
    public final Builder queue;
}
