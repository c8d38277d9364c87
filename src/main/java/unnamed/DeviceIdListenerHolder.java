/*
 * Registers a device-id change callback on a context, to run on a task runner that the tracker's
 * factory builds from its config. unregister later removes that callback. The context is held only
 * weakly, so unregister does nothing once the context has been collected.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class DeviceIdListenerHolder {

    public final DeviceIdTracker tracker;

    public final WeakReference contextRef;

    public final DeviceIdChangeCallback callback;

    public DeviceIdListenerHolder(DeviceIdTracker deviceIdTracker, Context context) {
        this.tracker = deviceIdTracker;
        this.contextRef = new WeakReference(context);
        // Created once and kept, so unregister can pass the very instance that was registered.
        this.callback = new DeviceIdChangeCallback(this);
        TaskRunner taskRunner = deviceIdTracker.runnerFactory.create(deviceIdTracker.runnerConfig, null);
        context.registerDeviceIdChangeListener(new DelegatingExecutor(taskRunner, 0), this.callback);
    }

    public static void unregister(DeviceIdListenerHolder holder) {
        Context context = (Context) holder.contextRef.get();
        if (context == null) {
            return;
        }
        context.unregisterDeviceIdChangeListener(holder.callback);
    }
}
