/*
 * Ties one held ScreenController2 to a ListenerRegistry so that disposing it both disposes the
 * controller and removes it from the registry's registrations set.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class DisposableRegistration implements DisposableResource {
    public final ListenerRegistry scope;
    public final AtomicBoolean disposed;
    public final AtomicReference current;

    public DisposableRegistration(ListenerRegistry scope) {
        this.scope = scope;
        this.disposed = new AtomicBoolean();
        this.current = new AtomicReference(null);
    }

    @Override
    public final void dispose() {
        // compareAndSet lets only the first dispose call proceed; repeated or concurrent calls do
        // nothing.
        if (this.disposed.compareAndSet(false, true)) {
            ScreenController2 old = (ScreenController2) this.current.getAndSet(null);
            if (old != null) {
                // getAndSet cleared current first, so the controller is disposed and removed from
                // the registry at most once.
                old.dispose();
                ((CopyOnWriteArraySet) this.scope.registrations).remove(old);
            }
        }
    }
}
