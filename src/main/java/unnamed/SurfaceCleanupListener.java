/*
 * Callback that runs with a surface result and tears down one output surface. It forgets the
 * pending request, releases the SurfaceTexture and Surface, and lowers the manager's count of
 * active surfaces.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceCleanupListener implements ValueConsumer {
    public final SurfaceOutputManager downstream;
    public final SurfaceRequestHolder requestHolder;
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;

    public SurfaceCleanupListener(SurfaceOutputManager downstream, SurfaceRequestHolder requestHolder, SurfaceTexture surfaceTexture, Surface surface) {
        this.downstream = downstream;
        this.requestHolder = requestHolder;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public final void accept(Object t) {
        // The event is only cast. A value of another type fails with ClassCastException before any
        // cleanup runs.
        SurfaceResult event = (SurfaceResult) t;
        SurfaceOutputManager downstream = this.downstream;
        SurfaceRequestHolder requestHolder = this.requestHolder;
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        Surface surface = this.surface;
        // Both request fields are cleared under the holder's lock, so code guarded by that lock
        // sees them change together.
        synchronized (requestHolder.lock){
            requestHolder.surfaceRequest = null;
            requestHolder.surfaceListener = null;
        }
        // The frame listener is removed before release, so no frame callback targets a released
        // texture.
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        surface.release();

        downstream.activeSurfaces--;
        downstream.onSurfaceReleased();
    }
}
