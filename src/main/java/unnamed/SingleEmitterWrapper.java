/*
 * One-shot emitter that delivers at most one outcome to a CommentCallback. emitSuccess, emitError
 * and dispose all race on the done flag through compareAndSet, so only the first caller across
 * threads proceeds. That caller runs the onFinish hook if one is set, and unless it is dispose,
 * forwards the value or error. Later calls do nothing.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;

public final class SingleEmitterWrapper implements DisposableResource {
    public final CommentCallback callback;
    public final AtomicBoolean done;
    public final AtomicReference onFinish;

    public SingleEmitterWrapper(CommentCallback commentCallback) {
        this.callback = commentCallback;
        this.done = new AtomicBoolean();
        this.onFinish = new AtomicReference(null);
    }

    public final void emitError(Throwable th) {
        if (this.done.compareAndSet(false, true)) {
            // onFinish is read only by the winning call and runs before the callback. A hook set
            // after completion never runs.
            Function0 function0 = (Function0) this.onFinish.get();
            if (function0 != null) {
                function0.invoke();
            }
            this.callback.onError(th);
        }
    }

    public final void emitSuccess(Object obj) {
        if (this.done.compareAndSet(false, true)) {
            Function0 function0 = (Function0) this.onFinish.get();
            if (function0 != null) {
                function0.invoke();
            }
            this.callback.onSuccess(obj);
        }
    }

    @Override // unnamed.DisposableResource
    public final void dispose() {
        if (this.done.compareAndSet(false, true)) {
            Function0 function0 = (Function0) this.onFinish.get();
            if (function0 != null) {
                function0.invoke();
            }
        }
    }
}
