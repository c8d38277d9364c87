/*
 * A SettledFuture that also acts as a ScheduledFuture: its delay is always zero and it reports
 * itself as ordered before any other Delayed.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ImmediateScheduledFuture extends SettledFuture implements ScheduledFuture {

    public ImmediateScheduledFuture(Object obj, int kind) {
        super(obj, kind);
    }

    @Override
    public final int compareTo(Object object) {
        // The cast throws ClassCastException for a non-Delayed argument, even though the result is
        // -1 regardless.
        Delayed delayed = (Delayed) object;
        return -1;
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        return 0L;
    }
}
