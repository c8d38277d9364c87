/*
 * Runnable that sends one new SurfaceEvent for its Surface to a SurfaceConsumer each time it runs.
 * The event's first argument is picked by caseId: 0 gives 2, 1 gives 3, and any other value gives
 * 4.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceDispatchRunnable implements Runnable {
    public final int caseId;
    public final SurfaceConsumer listener;
    public final Surface surface;

    public SurfaceDispatchRunnable(SurfaceConsumer surfaceConsumer, Surface surface, int i) {
        this.caseId = i;
        this.listener = surfaceConsumer;
        this.surface = surface;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0:
                this.listener.accept(new SurfaceEvent(2, this.surface));
                return;
            case 1:
                this.listener.accept(new SurfaceEvent(3, this.surface));
                return;
            default:
                this.listener.accept(new SurfaceEvent(4, this.surface));
                return;
        }
    }
}
