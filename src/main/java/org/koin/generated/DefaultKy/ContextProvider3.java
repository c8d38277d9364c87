/*
 * Supplies an Android Context through a stateless singleton Function0 that resolves it in up to
 * two containers. Each invoke gets the current scope from ContainerProvider.provide(). It then
 * searches that scope's store for a cached Context, or runs the factory registered under the
 * Context KClass and caches what it makes. If that step throws, the cause is held in a
 * kotlin.Result.Failure and the search is repeated in the container from
 * ServiceResolver6.resolveScope. The object returned is the Context itself, not a wrapper.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.ResultKt;
import unnamed.ResultValue;

// Fetches a Context dependency from the DI container
public final class ContextProvider3 extends Lambda implements Function0 {
    /**
     * Shared instance; the class has no fields, so one object serves every caller.
     */
    public static final ContextProvider3 INSTANCE = new ContextProvider3();

    public ContextProvider3() {
        super(0);
    }

    @Override
    public final Object invoke() {
        try {
            // The scope is fetched on every call rather than stored, so each invoke uses whatever
            // provide() returns at that moment.
            DiContainerHolder scope = ContainerProvider.provide();
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(Context.class), "DI CONTAINER", null, 12);
            Object resolved;
            try {
                ServiceContainer store = DiContainerHolder.getStore(scope);
                Object instance = null;
                Iterator iterator = ServiceContainer.getInstances(store).iterator();
                while (iterator.hasNext()) {
                    Object it = iterator.next();
                    if (it instanceof Context) {
                        instance = it;
                        break;
                    }
                }
                if (instance == null) {
                    Function0 requireFactory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(Context.class));
                    // Example: with an empty instance list and no factory for Context, a
                    // ResolutionException built by describeMissing from the qualified name is
                    // thrown, caught below, and the fallback container is tried.
                    if (requireFactory == null || (instance = requireFactory.invoke()) == null) {
                        String message = ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(Context.class).getQualifiedName());
                        throw new ResolutionException(message);
                    }
                    // Caching here makes later calls return this same Context from the scan
                    // without invoking the factory again.
                    ServiceContainer.getInstances(store).add(instance);
                }
                resolved = instance instanceof Context ? instance : null;
                if (resolved == null) {
                    String message2 = ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(Context.class).getQualifiedName());
                    throw new ResolutionException(message2);
                }
            } catch (Throwable failure) {
                // The exception is not rethrown here; it only selects the fallback branch below.
                resolved = new Failure(failure);
            }
            // When the lookup failed, resolve from the scope given by ServiceResolver6 instead
            if (ResultValue.exceptionOrNull(resolved) != null) {
                ServiceContainer container2 = ServiceResolver6.resolveScope(scope, scope);
                Object fallback = null;
                Iterator iter2 = ServiceContainer.getInstances(container2).iterator();
                while (iter2.hasNext()) {
                    Object item = iter2.next();
                    if (item instanceof Context) {
                        fallback = item;
                        break;
                    }
                }
                if (fallback == null) {
                    Function0 factory2 = (Function0) ServiceContainer.getFactories(container2).get(Reflection.getOrCreateKotlinClass(Context.class));
                    if (factory2 == null || (fallback = factory2.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(Context.class));
                    }
                    // The fallback container also caches what its factory makes, which keeps
                    // repeat calls off the factory.
                    ServiceContainer.getInstances(container2).add(fallback);
                }
                resolved = fallback instanceof Context ? fallback : null;
                if (resolved == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(Context.class));
                }
                // A value from the fallback container is returned directly, skipping the
                // throwOnFailure step below.
                return resolved;
            }
            // throwOnFailure throws only if resolved is a Failure; otherwise resolved is the
            // Context from the first store.
            ResultKt.throwOnFailure(resolved);
            return resolved;
        } catch (Throwable undeclared) {
            // sneakyThrow rethrows any Throwable unchanged, including checked ones, without
            // wrapping it.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
