/*
 * Static helpers: one fetches the interop view for a node's target, and the other loads module
 * manifests once into a shared list and allows at most one.
 */
package unnamed;

import android.view.View;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlin.collections.CollectionsKt;

public abstract class ServiceRegistry {
    public static volatile BuildableList providers;

    public static final View findHelperFragment(Node context) {
        // A missing host and a host with no view both end in the same illegal-state error.
        InteropHost host = GmsAvailability.resolve(context.target).interopHost;
        View interopView;
        if (host != null) {
            interopView = host.getInteropView();
        } else {
            interopView = null;
        }
        if (interopView != null) {
            return interopView;
        }
        Errors.illegalState("Could not fetch interop view");
        return null;
    }

    public static final void checkManifests(String title) {
        // The list is loaded only while providers is still null; later calls reuse it.
        BuildableList service = ServiceRegistry.providers;
        if (service == null) {
            BuildableList bd = ListBuilders.create();
            Iterator iterator;
            try {
                iterator = Arrays.asList(new ModuleManifest[0]).iterator();
            } catch (Throwable e) {
                // Any error raised while reading the manifests is rethrown as
                // ServiceConfigurationError, with the original error as its cause.
                throw new ServiceConfigurationError(e.getMessage(), e);
            }
            while (iterator.hasNext()) {
                Object manifest = iterator.next();
                bd.add(manifest);
            }
            ServiceRegistry.providers = bd;
            service = ListBuilders.build(bd);
        }
        // Zero manifests return quietly; two or more fail with their labels joined into the
        // message.
        if (service.getSize() <= 1) {
            if (service.size() != 1) {
                return;
            }
            service.get(0).getClass();
            throw new ClassCastException();
        }
        Guards.fail("More then one manifest found: ".concat(CollectionsKt.O(service, null, null, null, Transforms.MANIFEST_LABEL, 31)));
    }
}
