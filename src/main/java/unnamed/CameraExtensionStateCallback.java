/*
 * Turns camera extension session state callbacks into calls on a forwarding handle and an optional
 * listener. Each callback first wraps the platform session through obtainSession, which creates at
 * most one wrapper and reuses it afterwards. It then notifies the handle's delegate, releases the
 * pending result if it is still held, and finally reports the owner's token to the listener when
 * one was supplied. Closing and configure failure also close the forwarding handle, but a
 * successful configuration leaves it open.
 */
package unnamed;

import android.hardware.camera2.CameraExtensionSession;

public final class CameraExtensionStateCallback extends CameraExtensionSession.StateCallback {

    public final ImageOwner owner;
    public final ForwardingHandle callbacks;
    public final SessionRequest request;
    public final SessionStateListener listener;
    public final HandlerExecutor config;
    /**
     * Holds the pending result until the first callback takes it; getAndSet(null) means release
     * runs at most once across all three callbacks.
     */
    public final ValueHolder pendingResult;
    public final ValueHolder sessionHolder;

    public CameraExtensionStateCallback(ImageOwner imageOwner, ForwardingHandle forwardingHandle, PendingResult pendingResult, SessionRequest request, SessionStateListener listener, HandlerExecutor handlerExecutor) {
        this.owner = imageOwner;
        this.callbacks = forwardingHandle;
        this.request = request;
        this.listener = listener;
        this.config = handlerExecutor;
        this.pendingResult = ValueHolders.of(pendingResult);
        this.sessionHolder = ValueHolders.of(null);
    }

    /**
     * Returns the cached wrapper when one exists. Otherwise it builds one and publishes it with
     * compareAndSet, so if two callbacks race, only the first stored instance is kept and the
     * losing caller returns that one. The request argument matters only when a wrapper is created.
     */
    public final ExtensionSession obtainSession(CameraExtensionSession cameraExtensionSession, SessionRequest request) {
        ExtensionSession existing = (ExtensionSession) this.sessionHolder.value;
        if (existing != null) {
            return existing;
        }
        ExtensionSessionImpl created = new ExtensionSessionImpl(this.owner, cameraExtensionSession, request, this.config);
        if (this.sessionHolder.compareAndSet(null, created)) {
            return created;
        }
        Object value = this.sessionHolder.value;
        value.getClass();
        return (ExtensionSession) value;
    }

    @Override
    public final void onClosed(CameraExtensionSession cameraExtensionSession) {
        cameraExtensionSession.getClass();
        obtainSession(cameraExtensionSession, this.request);
        ExtensionSession session = obtainSession(cameraExtensionSession, this.request);
        ForwardingHandle forwardingHandle = this.callbacks;
        forwardingHandle.getClass();
        forwardingHandle.delegate.notifyClosed(session);
        PendingResult pending = (PendingResult) this.pendingResult.getAndSet(null);
        if (pending != null) {
            pending.release();
        }
        // The handle is closed only after its delegate has been notified and the pending result
        // released, so the close event reaches the delegate before the handle shuts.
        forwardingHandle.close();
        SessionStateListener listener = this.listener;
        if (listener != null) {
            listener.onClosed(this.owner.token);
        }
    }

    @Override
    public final void onConfigureFailed(CameraExtensionSession cameraExtensionSession) {
        cameraExtensionSession.getClass();
        ExtensionSession session = obtainSession(cameraExtensionSession, this.request);
        ForwardingHandle forwardingHandle = this.callbacks;
        forwardingHandle.getClass();
        forwardingHandle.delegate.notifyConfigureFailed(session);
        PendingResult pending = (PendingResult) this.pendingResult.getAndSet(null);
        if (pending != null) {
            pending.release();
        }
        forwardingHandle.close();
        SessionStateListener listener = this.listener;
        if (listener != null) {
            listener.onConfigureFailed(this.owner.token);
        }
    }

    @Override
    public final void onConfigured(CameraExtensionSession cameraExtensionSession) {
        cameraExtensionSession.getClass();
        ExtensionSession session = obtainSession(cameraExtensionSession, this.request);
        ForwardingHandle forwardingHandle = this.callbacks;
        forwardingHandle.getClass();
        forwardingHandle.delegate.notifyConfigured(session);
        PendingResult pending = (PendingResult) this.pendingResult.getAndSet(null);
        if (pending != null) {
            pending.release();
        }
        SessionStateListener listener = this.listener;
        if (listener != null) {
            listener.onConfigured(this.owner.token);
        }
    }
}
