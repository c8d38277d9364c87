/*
 * Gathers throwables from several threads in one atomic slot: addException merges a new throwable
 * into whatever is stored, and takeException swaps in the TERMINATED sentinel, after which
 * addException returns false.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ExceptionHolder extends AtomicReference {

    public final boolean addException(Throwable value) {
        Throwable current;
        Throwable updated;
        while (true) {
            current = (Throwable) this.get();
            if (current == Sentinels.TERMINATED) {
                return false;
            }
            // An empty slot takes the value itself, while a filled one gets a CombinedThrowable
            // wrapping the old and new throwables.
            if (current != null) {
                updated = new CombinedThrowable(current, value);
            } else {
                updated = value;
            }
            // Retry with a fresh value once another thread has changed it.
            do {
                if (this.compareAndSet(current, updated)) {
                    return true;
                }
            } while (this.get() == current);
        }
    }

    public final Throwable takeException() {
        final Object current = this.get();
        final Object terminated = Sentinels.TERMINATED;
        return (current != terminated) ? (Throwable) this.getAndSet(terminated) : (Throwable) current;
    }
}
