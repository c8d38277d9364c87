/*
 * Completion handler for one job of an await-all group. A failure resumes the shared continuation
 * with a FailureResult, and may then call disposeAll on the disposer. A success decrements the
 * group's not-completed counter, and the call that brings it to zero collects every deferred's
 * result and resumes with that list. The disposer sits in a volatile field, read and written
 * through UnsafeAccess at an offset found in the static initializer, so a disposer set on one
 * thread is visible to handle on another.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AwaitAllHandler extends ErrorHandler {
    /**
     * getDisposer and setDisposer only call getClass on this updater; the volatile read and write
     * themselves go through UnsafeAccess and disposerOffset.
     */
    public static final AtomicReferenceFieldUpdater disposerUpdater = AtomicReferenceFieldUpdater.newUpdater(AwaitAllHandler.class, Object.class, "_disposer$volatile");
    public static final long disposerOffset;
    public final CancellableContinuation continuation;
    public final AwaitAllState group;
    private volatile Object _disposer$volatile;
    public Disposable subscription;

    static {
        try {
            // The offset is resolved once, at class load; if the lookup fails, sneakyThrow
            // rethrows the failure unchecked and the class fails to initialize.
            disposerOffset = UnsafeAccess.INSTANCE.objectFieldOffset(AwaitAllHandler.class.getDeclaredField("_disposer$volatile"));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public AwaitAllHandler(AwaitAllState awaitAll, CancellableContinuation continuation) {
        super();
        this.group = awaitAll;
        this.continuation = continuation;
    }

    @Override
    public final boolean isOnCancelling() {
        return false;
    }

    @Override
    public final void handle(Throwable th) {
        CancellableContinuation continuation = this.continuation;
        if (th != null) {
            // The resume is completed, and the disposer consulted, only when tryResume returns a
            // token; with no token or no disposer set, the call just ends.
            ResumeToken token = continuation.tryResume(new FailureResult(th, false), null);
            if (token != null) {
                continuation.completeResume(token);
                DisposeHandlersOnCancel disposer = getDisposer();
                if (disposer != null) {
                    disposer.disposeAll();
                    return;
                }
            }
        } else {
            AtomicIntegerFieldUpdater updater = AwaitAllState.notCompletedCountUpdater;
            AwaitAllState group = this.group;
            // the last finished job resumes the caller with all results
            if (updater.decrementAndGet(group) == 0) {
                // Results are read in deferreds order, so index i of the list holds job i's value.
                Deferred[] jobs = group.deferreds;
                ArrayList list = new ArrayList<>(jobs.length);
                int jobsSize = jobs.length;
                for (int i = 0; i < jobsSize; i++) {
                    list.add(jobs[i].getCompleted());
                }
                continuation.resumeWith(list);
            }
        }
    }

    public final DisposeHandlersOnCancel getDisposer() {
        disposerUpdater.getClass();
        return (DisposeHandlersOnCancel) UnsafeAccess.INSTANCE.getObjectVolatile(this, disposerOffset);
    }

    /**
     * If handle sees a failure before this is set, getDisposer returns null and the continuation
     * is resumed without disposing anything.
     */
    public final void setDisposer(DisposeHandlersOnCancel disposeHandlers) {
        disposerUpdater.getClass();
        UnsafeAccess.INSTANCE.putObjectVolatile(this, disposerOffset, disposeHandlers);
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause; the
     * RuntimeException return type lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
