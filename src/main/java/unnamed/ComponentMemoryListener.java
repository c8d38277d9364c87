/*
 * Forwards Android memory-trim signals to the memory cache and bitmap pool of an owner held only
 * weakly, and tears itself down once that owner has been collected. The constructor picks a
 * controller. It uses an ExperimentsStore over ConnectivityManager when observation is enabled,
 * the service exists and ACCESS_NETWORK_STATE is granted, and a TypedSerializer(23) otherwise.
 * dispose unregisters these callbacks and shuts the controller down.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

public final class ComponentMemoryListener implements ComponentCallbacks2 {

    public final Context context;

    public final WeakReference ownerRef;

    public final ComponentController controller;
    public volatile boolean controllerActive;

    public final AtomicBoolean disposed;

    public ComponentMemoryListener(j29 imageLoader, Context context, boolean networkObserverEnabled) {

        ComponentController controller;

        this.context = context;

        this.ownerRef = new WeakReference(imageLoader);

        if (networkObserverEnabled) {
            ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
            if (manager != null && ColorResolver.checkPermission(context, "android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED) {
                try {
                    // If this constructor throws, the fallback controller is used instead, so
                    // building the listener never fails here.
                    controller = new ExperimentsStore(manager, this);
                } catch (Exception e) {
                    controller = new TypedSerializer(23);
                }
            }
            else {
                controller = new TypedSerializer(23);
            }
        }
        else {
            controller = new TypedSerializer(23);
        }

        this.controller = controller;
        // Read once at construction; nothing in this class updates it afterwards.
        this.controllerActive = controller.isActive();

        this.disposed = new AtomicBoolean(false);
    }

    public final void dispose() {
        // getAndSet makes dispose idempotent: only the first call, from any thread, unregisters
        // and shuts down.
        if (!disposed.getAndSet(true)) {
            context.unregisterComponentCallbacks(this);
            controller.shutdown();
        }
    }

    @Override // android.content.ComponentCallbacks2
    public final void onConfigurationChanged(Configuration configuration) {
        j29 imageLoader = (j29) ownerRef.get();
        if (imageLoader == null) {
            dispose();
        }
    }

    @Override // android.content.ComponentCallbacks
    public final void onLowMemory() {
        // 80 is ComponentCallbacks2.TRIM_MEMORY_COMPLETE, so low memory is handled as the
        // strongest trim level.
        onTrimMemory(80);
    }

    @Override // android.content.ComponentCallbacks2
    public final void onTrimMemory(int i) {
        j29 imageLoader = (j29) ownerRef.get();
        MemoryCaches caches = null;
        Unit unit = null;
        if (imageLoader != null) {
            caches = (MemoryCaches) imageLoader.b.getValue();
            if (caches != null) {
                caches.memoryCache.trim(i);
                caches.bitmapPool.trim(i);
            }
            unit = Unit.INSTANCE;
        }
        // unit stays null only when the owner was collected, and then the listener removes itself.
        if (unit == null) {
            dispose();
        }
    }
}
