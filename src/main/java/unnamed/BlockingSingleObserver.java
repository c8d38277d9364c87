/*
 * Lets a thread wait for one outcome: each terminal callback stores its result, if any, and counts
 * down the inherited latch, so a caller awaiting the latch can then read value or error.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import java.util.concurrent.CountDownLatch;

public final class BlockingSingleObserver extends CountDownLatch implements SingleObserver, CompletableObserver {
    public Object value;
    public Throwable error;
    public Disposable upstream;
    public volatile boolean disposed;

    @Override
    public final void onSubscribe(Disposable d) {
        this.upstream = d;
        // A dispose requested before subscription is honored here by disposing the new upstream at
        // once.
        if (disposed) {
            d.dispose();
        }
    }

    @Override
    public final void onComplete() {
        this.countDown();
    }

    @Override
    public final void onError(Throwable e) {
        this.error = e;
        this.countDown();
    }

    @Override
    public final void onSuccess(Object t) {
        this.value = t;
        this.countDown();
    }

    public BlockingSingleObserver(int count) {
        super(count);
    }
}
