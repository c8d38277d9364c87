/*
 * Defers work until a callback subscribes, and `kind` picks how the stored body runs. Kind 0
 * treats the body as a one-argument function that receives an emitter. Kind 1 treats it as a
 * no-argument supplier whose value or failure goes to the callback unless it has been disposed.
 * Any other kind treats it as a Subscription and subscribes it with a sink that wraps the callback
 * and this object. Nothing runs at construction; all the work happens in handle.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Result.Failure;

public final class DeferredAction4 extends ActionHandler3 {
    public final int kind;
    public final Object body;

    public DeferredAction4(Object obj, int i) {
        this.kind = i;
        this.body = obj;
    }

    @Override
    public final void handle(CommentCallback callback) {
        // The cast on `body` must match `kind`, or a ClassCastException is thrown; kind 3,
        // negatives and any value above 2 all fall to default.
        switch (this.kind) {
            case 0:
                SingleEmitterWrapper singleEmitterWrapper = new SingleEmitterWrapper(callback);
                // onSubscribe runs before the body is invoked, so the callback already holds the
                // emitter when anything is emitted.
                callback.onSubscribe(singleEmitterWrapper);
                try {
                    ((Function1) this.body).invoke(singleEmitterWrapper);
                    return;
                } catch (Throwable th) {
                    // A body that throws is reported through the emitter as an error instead of
                    // escaping handle.
                    singleEmitterWrapper.emitError(th);
                    return;
                }
            case 1:
                DisposableFlag disposableFlag = new DisposableFlag();
                callback.onSubscribe(disposableFlag);
                // If the callback disposed inside onSubscribe, the supplier is never invoked.
                if (disposableFlag.disposed) {
                    return;
                }
                Object obj;
                try {
                    ResultCompanion companion = ResultValue.Companion;
                    obj = ((Function0) this.body).invoke();
                } catch (Throwable th2) {
                    ResultCompanion companion2 = ResultValue.Companion;
                    // The exception is wrapped as a Result failure, so both outcomes go through
                    // the same checks below.
                    obj = new Failure(th2);
                }
                // Disposal is checked again because it can happen while the supplier runs.
                if (!(obj instanceof Failure) && !disposableFlag.disposed) {
                    callback.onSuccess(obj);
                }
                Throwable exceptionOrNull = ResultValue.exceptionOrNull(obj);
                // For a normal value exceptionOrNull gives null, so only a failure that arrives
                // before disposal reaches onError.
                if (exceptionOrNull == null || disposableFlag.disposed) {
                    return;
                }
                callback.onError(exceptionOrNull);
                return;
            case 2:
                BundleUtils2 cachedMaybe = new BundleUtils2(callback, this);
                ((Subscription) this.body).subscribe(cachedMaybe);
                return;
            default:
                FlowSink flowSubscription = new FlowSink(callback, this);
                ((Subscription) this.body).subscribe(flowSubscription);
                return;
        }
    }
}
