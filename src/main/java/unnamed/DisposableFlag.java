/*
 * Disposal only sets a volatile flag, which other threads can read without locking.
 */
package unnamed;

public final class DisposableFlag
    implements DisposableResource {

    public volatile boolean disposed;

    public DisposableFlag() {}

    @Override
    public final void dispose() {
        disposed = true;
    }
}
