/*
 * Resolves the AppTokenManager from the DI container, building it on first request. invoke logs
 * the request, searches the current store's cached instances, and otherwise calls the registered
 * factory and caches the new object. A failure there is turned into a Result failure and the
 * search is run again on the scope returned by ServiceResolver6.resolveScope; a second failure
 * raises a ResolutionException, rethrown unchecked.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.internal.Reflection;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Lambda;
import unnamed.ResultCompanion;
import kotlin.ResultKt;
import unnamed.ResultValue;
import kotlin.reflect.KClass;

public final class ResolveDependencyAction2 extends Lambda implements Function0 {
    public static final ResolveDependencyAction2 INSTANCE = new ResolveDependencyAction2();

    public ResolveDependencyAction2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        try {
            DiContainerHolder holder = DiContainerHolder.INSTANCE;
            DiContainerHolder container = ContainerProvider.getContainer();
            KClass type = Reflection.getOrCreateKotlinClass(AppTokenManager.class);
            Object missing = null;
            // The requested type is logged under the DI CONTAINER tag before the lookup starts, so
            // failed attempts are recorded too.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", type, "DI CONTAINER", null, 12);
            Object resolved;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer store = DiContainerHolder.getStore(container);
                Iterator cachedIter = ServiceContainer.getInstances(store).iterator();
                Object instantiated;
                // Stops at the first cached object that is an AppTokenManager; with duplicates,
                // the one added earliest is returned.
                do {
                    if (!cachedIter.hasNext()) {
                        instantiated = null;
                        break;
                    }
                    instantiated = cachedIter.next();
                } while (!(instantiated instanceof AppTokenManager));
                if (instantiated == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(store);
                    Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AppTokenManager.class));
                    // No registered factory and a factory yielding null both end in the same
                    // ResolutionException.
                    if (factory == null || (instantiated = factory.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AppTokenManager.class).getQualifiedName()));
                    }
                    // Storing the created instance lets later requests reuse it rather than
                    // invoking the factory again.
                    ServiceContainer.getInstances(store).add(instantiated);
                }
                resolved = (AppTokenManager) (!(instantiated instanceof AppTokenManager) ? null : instantiated);
                if (resolved == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AppTokenManager.class).getQualifiedName()));
                }
            } catch (Throwable t) {
                ResultCompanion companion = ResultValue.Companion;
                // Any exception from the local lookup is captured rather than thrown, which is
                // what triggers the fallback below.
                resolved = new Failure(t);
            }
            if (ResultValue.exceptionOrNull(resolved) != null) {
                // Local lookup failed: retry in the resolved scope
                ServiceContainer rootFallback = ServiceResolver6.resolveScope(container, container);
                // Same search as above on the fallback scope, but failures throw at once and
                // report the name from ClassNameHelper.
                Iterator cachedIter2 = ServiceContainer.getInstances(rootFallback).iterator();
                Object instantiated2;
                do {
                    if (!cachedIter2.hasNext()) {
                        instantiated2 = null;
                        break;
                    }
                    instantiated2 = cachedIter2.next();
                } while (!(instantiated2 instanceof AppTokenManager));
                if (instantiated2 == null) {
                    Function0 factory2 = (Function0) ServiceContainer.getFactories(rootFallback).get(Reflection.getOrCreateKotlinClass(AppTokenManager.class));
                    if (factory2 == null || (instantiated2 = factory2.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(AppTokenManager.class));
                    }
                    ServiceContainer.getInstances(rootFallback).add(instantiated2);
                }
                resolved = (AppTokenManager) (instantiated2 instanceof AppTokenManager ? instantiated2 : missing);
                if (resolved == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AppTokenManager.class));
                }
                return resolved;
            }
            // Runs only when the local lookup produced a value, so no exception is thrown here.
            ResultKt.throwOnFailure(resolved);
            return resolved;
        } catch (Throwable thrown) {
            // Lets checked exceptions from the factories pass out of invoke unchanged, without
            // being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Throws the given throwable through an unchecked generic cast; it never returns, and the
     * RuntimeException type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
