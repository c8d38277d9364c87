/*
 * Resolves an AuthResultReporter through a stateless singleton Function0. Each call asks
 * ContainerProvider.provide() for the scope and logs the request. It then looks in that scope's
 * store for a cached AuthResultReporter, or builds one with the factory registered under its
 * KClass and caches it. If that first attempt throws for any reason, the error is parked in a
 * kotlin.Result.Failure and the identical steps run against the container from
 * ServiceResolver6.resolveScope. A failure in that second container is thrown to the caller.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.ResultKt;
import unnamed.ResultValue;

// Resolves an AuthResultReporter instance from the DI container
public final class ViewModelProvider extends Lambda implements Function0 {
    /**
     * One shared instance suffices because invoke depends only on what ContainerProvider returns,
     * not on fields.
     */
    public static final ViewModelProvider INSTANCE = new ViewModelProvider();

    public ViewModelProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        try {
            // Fetched on each call, so the store searched follows the scope current at invocation
            // time.
            DiContainerHolder scope = ContainerProvider.provide();
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(AuthResultReporter.class), "DI CONTAINER", null, 12);
            Object resolved;
            try {
                ServiceContainer store = DiContainerHolder.getStore(scope);
                Object instance = null;
                // The first AuthResultReporter in iteration order is returned; later matches are
                // ignored.
                Iterator registry = ServiceContainer.getInstances(store).iterator();
                while (registry.hasNext()) {
                    Object it = registry.next();
                    if (it instanceof AuthResultReporter) {
                        instance = it;
                        break;
                    }
                }
                if (instance == null) {
                    Function0 requireFactory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(AuthResultReporter.class));
                    // Example: if a factory exists but returns null, this throws just as when no
                    // factory is registered, and the catch below turns it into a Failure.
                    if (requireFactory == null || (instance = requireFactory.invoke()) == null) {
                        String message = ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthResultReporter.class).getQualifiedName());
                        throw new ResolutionException(message);
                    }
                    // Caching the produced instance means the factory runs at most once per store
                    // unless the instance list is cleared elsewhere.
                    ServiceContainer.getInstances(store).add(instance);
                }
                // A factory could return an object of another type; this check rejects it with the
                // same describeMissing message.
                resolved = instance instanceof AuthResultReporter ? instance : null;
                if (resolved == null) {
                    String message2 = ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthResultReporter.class).getQualifiedName());
                    throw new ResolutionException(message2);
                }
            } catch (Throwable failure) {
                // Storing the cause instead of rethrowing lets the fallback container be tried.
                resolved = new Failure(failure);
            }
            // When the lookup failed, resolve from the scope given by ServiceResolver6 instead
            if (ResultValue.exceptionOrNull(resolved) != null) {
                ServiceContainer store2 = ServiceResolver6.resolveScope(scope, scope);
                Object fallback = null;
                Iterator fallbackIterator = ServiceContainer.getInstances(store2).iterator();
                while (fallbackIterator.hasNext()) {
                    Object maybe = fallbackIterator.next();
                    if (maybe instanceof AuthResultReporter) {
                        fallback = maybe;
                        break;
                    }
                }
                if (fallback == null) {
                    Function0 factory = (Function0) ServiceContainer.getFactories(store2).get(Reflection.getOrCreateKotlinClass(AuthResultReporter.class));
                    if (factory == null || (fallback = factory.invoke()) == null) {
                        // Both a missing factory and a null result here throw a
                        // ResolutionException named by ClassNameHelper, which no inner handler
                        // catches.
                        throw new ResolutionException(ClassNameHelper.getClassName(AuthResultReporter.class));
                    }
                    ServiceContainer.getInstances(store2).add(fallback);
                }
                resolved = fallback instanceof AuthResultReporter ? fallback : null;
                if (resolved == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AuthResultReporter.class));
                }
                // Returning here keeps the fallback value from reaching throwOnFailure.
                return resolved;
            }
            // throwOnFailure throws only if resolved is a Failure; otherwise resolved is the
            // AuthResultReporter from the first store.
            ResultKt.throwOnFailure(resolved);
            return resolved;
        } catch (Throwable undeclared) {
            // sneakyThrow rethrows every Throwable as is, so the compiler accepts this without a
            // throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
