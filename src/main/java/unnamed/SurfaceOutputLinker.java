/*
 * Links a camera output surface to a SurfaceConsumer: for each Surface it builds a
 * SurfaceRequestWrapper, stores it as the consumer's single linked output and returns it in an
 * already-completed future.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

public final class SurfaceOutputLinker implements SurfaceFunction {
    public final CameraCallback callback;
    public final SurfaceProvider surfaceProvider;
    public final SurfaceConsumer consumer;
    public final int format;
    public final CameraCallback size;

    public SurfaceOutputLinker(
            SurfaceProvider surfaceProvider,
            SurfaceConsumer consumer,
            int format,
            CameraCallback size,
            CameraCallback callback
    ) {
        this.surfaceProvider = surfaceProvider;
        this.consumer = consumer;
        this.format = format;
        this.size = size;
        this.callback = callback;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        SurfaceConsumer surfaceConsumer = this.consumer;
        Surface surface = (Surface) obj;
        SurfaceProvider surfaceProvider = this.surfaceProvider;
        surfaceProvider.getClass();
        surface.getClass();
        try {
            // A consumer that fails validation yields a failed future instead of a thrown
            // exception, and nothing is linked.
            surfaceConsumer.validate();
        } catch (SelectionEvent e) {
            return new ImmediateFailure(e, 1);
        }
        // The resolution comes from the provider's stream spec, not from the surface.
        Size size = surfaceProvider.streamSpec.resolution;
        SurfaceRequestWrapper surfaceRequestWrapper = new SurfaceRequestWrapper(surface, this.format, size, this.size, this.callback);
        // The consumer task is set to run on the main thread once the wrapper's release future
        // completes.
        surfaceRequestWrapper.releaseFuture.delegate.addListener(new ConsumerTask(surfaceConsumer, 1), CameraExecutors.mainThreadExecutor());
        // A consumer accepts one link; a second apply on it fails this check.
        Checks.checkState("Consumer can only be linked once.", surfaceConsumer.linkedOutput == null);
        surfaceConsumer.linkedOutput = surfaceRequestWrapper;
        return FutureUtils.immediateFuture(surfaceRequestWrapper);
    }
}
