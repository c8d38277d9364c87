/*
 * Resolves an AppTokenManager from the container that ContainerProvider returns at call time and
 * returns it directly. It first scans that container's instance list, then falls back to the
 * registered factory and caches the product, capturing any failure as a Result. Only when that
 * Result failed does it repeat the lookup on the container from ScopeResolver.resolveScope, where
 * errors are thrown. Exceptions leave invoke unchanged through rethrow.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.jvm.internal.Lambda;
import unnamed.ResultCompanion;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import unnamed.ResultValue;
import unnamed.TypeKey;
import unnamed.TypeKeyFactory;
import unnamed.TypeKeys;

public final class SingletonContextProvider extends Lambda implements Function0 {
    /**
     * The action keeps no state, so one shared instance serves every caller.
     */
    public static final SingletonContextProvider INSTANCE = new SingletonContextProvider();

    public SingletonContextProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        try {
            DiContainerHolder defaultHolder = DiContainerHolder.INSTANCE;
            // Fetched on every invoke, so whichever container ContainerProvider returns at that
            // moment is searched.
            DiContainerHolder diContainerHolder = ContainerProvider.getContainer();
            TypeKey typeKey = TypeKeys.factory.of(AppTokenManager.class);
            Object fallback = null;
            // Called on every invoke with the AppTokenManager type key, before any cache check.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
                    typeKey, "DI CONTAINER", null, 12);
            Object result;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer serviceContainer = DiContainerHolder.getStore(diContainerHolder);
                Iterator iterator = ServiceContainer.getInstances(serviceContainer).iterator();
                Object instance;
                // Stops at the first AppTokenManager; with no match, or an empty list, the break
                // leaves instance null.
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof AppTokenManager));
                if (instance == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(serviceContainer);
                    TypeKeyFactory factory = TypeKeys.factory;
                    // A missing factory and a factory returning null both raise
                    // ResolutionException, caught below as a failed Result.
                    Function0 function = (Function0) factories.get(factory.of(AppTokenManager.class));
                    if (function == null || (instance = function.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(factory.of(AppTokenManager.class).getName()));
                    }
                    // Caching means later lookups in this container find the instance without
                    // calling the factory.
                    ServiceContainer.getInstances(serviceContainer).add(instance);
                }
                // The check follows caching, so a product of another type stays in the list and
                // this step throws.
                result = (AppTokenManager) (!(instance instanceof AppTokenManager) ? null : instance);
                if (result == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(TypeKeys.factory.of(AppTokenManager.class).getName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                // The first lookup's error is kept only to decide on the fallback; if the fallback
                // runs, it is dropped.
                result = new Failure(e);
            }
            // Falls back to the resolved scope when the own container cannot provide the dependency
            if (ResultValue.exceptionOrNull(result) != null) {
                // Fallback on the scope container with the same scan, factory call and caching;
                // here ResolutionException uses the plain class name and is not caught.
                ServiceContainer serviceContainer = ScopeResolver.resolveScope(diContainerHolder, diContainerHolder);
                Iterator iterator = ServiceContainer.getInstances(serviceContainer).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof AppTokenManager));
                if (instance == null) {
                    Function0 function = (Function0) ServiceContainer.getFactories(serviceContainer).get(TypeKeys.factory.of(AppTokenManager.class));
                    if (function == null || (instance = function.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(AppTokenManager.class));
                    }
                    ServiceContainer.getInstances(serviceContainer).add(instance);
                }
                result = (AppTokenManager) (instance instanceof AppTokenManager ? instance : fallback);
                if (result == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AppTokenManager.class));
                }
                // The fallback returns directly, skipping the failed first Result.
                return result;
            }
            ResultKt.throwOnFailure(result);
            // throwOnFailure does nothing on success, and the AppTokenManager itself is returned.
            return result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Erasure leaves the cast to T unchecked, so any Throwable is rethrown as is; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
