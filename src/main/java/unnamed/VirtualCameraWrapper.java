/*
 * Presents an existing camera as a virtual one: state comes from the wrapped camera, its info and
 * control are wrapped once at construction, and use case events go to the given listener instead
 * of the camera. Attaching, detaching and releasing are refused with
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class VirtualCameraWrapper implements CameraInterface {
    public final CameraInterface delegate;
    /**
     * Receives the four use case callbacks in place of the wrapped camera.
     */
    public final VirtualItemId listener;
    public final VirtualCameraInfo cameraInfoHolder;
    public final VirtualCameraControl cameraControlHolder;

    public VirtualCameraWrapper(CameraInterface cameraInterface, VirtualItemId virtualItemId, Logger4 logger4) {
        this.delegate = cameraInterface;
        this.listener = virtualItemId;
        // Both holders are read from the delegate only here and the same objects are returned by
        // each getter call.
        this.cameraInfoHolder = new VirtualCameraInfo(cameraInterface.getCameraInfoHolder());
        this.cameraControlHolder = new VirtualCameraControl(cameraInterface.getCameraControlHolder());
    }

    @Override
    public final StateObservable getStateObservable() {
        return this.delegate.getStateObservable();
    }

    @Override
    public final void onUseCaseActive(Placeholder placeholder) {
        // Each use case callback first checks it runs on the main thread, then forwards to the
        // listener.
        ThreadChecks.checkMainThread();
        this.listener.onUseCaseActive(placeholder);
    }

    @Override
    public final CameraInfoHolder getCameraInfoHolder() {
        return this.cameraInfoHolder;
    }

    @Override
    public final void attachUseCases(Collection collection) {
        throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
    }

    @Override
    public final CameraControlHolder getCameraControlHolder() {
        return this.cameraControlHolder;
    }

    @Override
    public final void onUseCaseInactive(Placeholder placeholder) {
        ThreadChecks.checkMainThread();
        this.listener.onUseCaseInactive(placeholder);
    }

    @Override
    public final void onUseCaseUpdated(Placeholder placeholder) {
        ThreadChecks.checkMainThread();
        this.listener.onUseCaseUpdated(placeholder);
    }

    @Override
    public final void detachUseCases(ArrayList arrayList) {
        throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
    }

    @Override
    public final void onUseCaseReset(Placeholder placeholder) {
        ThreadChecks.checkMainThread();
        this.listener.onUseCaseReset(placeholder);
    }

    @Override
    public final boolean hasTransform() {
        // Reports no transform, whatever the wrapped camera does.
        return false;
    }

    @Override
    public final ListenableFuture release() {
        throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
    }
}
