/*
 * A service registry: a KClass-to-factory map plus an insertion-ordered set of created instances.
 * resolve calls the factory afresh each time and neither reads nor fills that set.
 * ContainerResolveAction reaches both collections through the static getters and does its own
 * caching.
 */
package org.koin.generated.DefaultKy;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KClass;

public final class ServiceContainer {
    /**
     * Keys are KClass objects and values are Function0 factories. Both collections are mutable and
     * handed out directly, so callers change them in place.
     */
    public final LinkedHashMap factories;
    public final LinkedHashSet instances;

    public ServiceContainer() {
        this.factories = new LinkedHashMap<>();
        this.instances = new LinkedHashSet<>();
    }

    public static final LinkedHashSet getInstances(ServiceContainer container) {
        return container.instances;
    }

    public static final String describeMissing(String name) {
        return buildMissingMessage(name);
    }

    public static final LinkedHashMap getFactories(ServiceContainer container) {
        return container.factories;
    }

    public static String buildMissingMessage(String name) {
        // Builds the Russian error text that names the missing service and asks for it to be
        // registered before use.
        return "В начале нужно зарегистрировать такой сервис - ".concat(name).concat(", перед тем как его вызвать");
    }

    public final Object resolve(KClass kClass) {
        try {
            Object instance;
            Function0 factory = (Function0)this.factories.get(kClass);
            if (factory != null) {
                instance = factory.invoke();
            } else {
                instance = null;
            }
            // A missing factory and a factory that returns null fail the same way.
            if (instance == null) {
                throw new ResolutionException(buildMissingMessage(kClass.getQualifiedName()));
            }
            return instance;
        } catch (Throwable thrown) {
            // The ResolutionException, or any exception from the factory, is rethrown unchanged
            // through the generic cast below.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
