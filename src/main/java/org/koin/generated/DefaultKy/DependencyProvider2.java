/*
 * Resolves the ServiceMarker dependency through a stateless singleton Function0. On each call it
 * takes the scope from ContainerProvider.provide() and logs the request. It then returns the first
 * cached ServiceMarker in that scope's store, or one made by the factory registered under its
 * KClass, which is then added to the store. If that step fails, the failure is kept as a
 * kotlin.Result.Failure and the same steps run against the container from
 * ServiceResolver6.resolveScope. A failure there propagates to the caller.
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
import unnamed.ServiceMarker;

// Resolves a ServiceMarker instance via the container registry
public final class DependencyProvider2 extends Lambda implements Function0 {
    /**
     * Single shared instance; invoke reads no fields, so sharing it between callers is possible.
     */
    public static final DependencyProvider2 INSTANCE = new DependencyProvider2();

    public DependencyProvider2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        try {
            // The scope is not captured; each invocation asks ContainerProvider for it again.
            DiContainerHolder scope = ContainerProvider.provide();
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(ServiceMarker.class), "DI CONTAINER", null, 12);
            Object resolved;
            try {
                ServiceContainer registry2 = DiContainerHolder.getStore(scope);
                Object instance = null;
                // Linear scan: the first element that is a ServiceMarker is taken, so with
                // duplicates the earliest added one wins.
                Iterator registry = ServiceContainer.getInstances(registry2).iterator();
                while (registry.hasNext()) {
                    Object it = registry.next();
                    if (it instanceof ServiceMarker) {
                        instance = it;
                        break;
                    }
                }
                if (instance == null) {
                    Function0 factory = (Function0) ServiceContainer.getFactories(registry2).get(Reflection.getOrCreateKotlinClass(ServiceMarker.class));
                    // The factory lookup key is the KClass of ServiceMarker itself, so a factory
                    // registered under a subtype is not found here.
                    if (factory == null || (instance = factory.invoke()) == null) {
                        String message = ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ServiceMarker.class).getQualifiedName());
                        throw new ResolutionException(message);
                    }
                    // The new instance joins the instance list, so the scan above returns it on
                    // later calls.
                    ServiceContainer.getInstances(registry2).add(instance);
                }
                resolved = instance instanceof ServiceMarker ? instance : null;
                // This check can fail only for a factory result, since scanned items already
                // matched instanceof.
                if (resolved == null) {
                    String message2 = ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ServiceMarker.class).getQualifiedName());
                    throw new ResolutionException(message2);
                }
            } catch (Throwable failure) {
                // Any Throwable from the first lookup, including a factory exception, is stored
                // here and routes control to the fallback.
                resolved = new Failure(failure);
            }
            // When the lookup failed, resolve from the scope given by ServiceResolver6 instead
            if (ResultValue.exceptionOrNull(resolved) != null) {
                ServiceContainer registry3 = ServiceResolver6.resolveScope(scope, scope);
                Object fallback = null;
                Iterator fallbackIterator = ServiceContainer.getInstances(registry3).iterator();
                while (fallbackIterator.hasNext()) {
                    Object maybe = fallbackIterator.next();
                    if (maybe instanceof ServiceMarker) {
                        fallback = maybe;
                        break;
                    }
                }
                if (fallback == null) {
                    Function0 factory2 = (Function0) ServiceContainer.getFactories(registry3).get(Reflection.getOrCreateKotlinClass(ServiceMarker.class));
                    if (factory2 == null || (fallback = factory2.invoke()) == null) {
                        // Fallback failures use ClassNameHelper for the message instead of
                        // describeMissing and go straight to the outer handler.
                        throw new ResolutionException(ClassNameHelper.getClassName(ServiceMarker.class));
                    }
                    ServiceContainer.getInstances(registry3).add(fallback);
                }
                resolved = fallback instanceof ServiceMarker ? fallback : null;
                if (resolved == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(ServiceMarker.class));
                }
                // The fallback result is returned here, so the code after this block runs only on
                // first-lookup success.
                return resolved;
            }
            // throwOnFailure throws only if resolved is a Failure; otherwise resolved is the
            // ServiceMarker found in the first store.
            ResultKt.throwOnFailure(resolved);
            return resolved;
        } catch (Throwable undeclared) {
            // Rethrows the original Throwable through sneakyThrow, so callers see the exact
            // exception type that was raised.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
