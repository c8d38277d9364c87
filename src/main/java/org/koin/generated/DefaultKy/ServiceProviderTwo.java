/*
 * Returns the AppTokenManager held by the current DI container, creating it on first use. It
 * searches the container's own store first, and on any failure it searches the store from
 * ServiceResolver6.resolveScope. Each search prefers an instance already in the store. Failing
 * that, it invokes the factory registered for the AppTokenManager Kotlin class and keeps the
 * created object in the store's instances for later calls.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.ReflectionFactory;
import unnamed.CommonUtils;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import unnamed.ResultCompanion;
import kotlin.ResultKt;
import unnamed.ResultValue;

public final class ServiceProviderTwo extends Lambda implements Function0 {
    /**
     * The provider has no fields, so one shared instance serves all calls.
     */
    public static final ServiceProviderTwo INSTANCE = new ServiceProviderTwo();

    public ServiceProviderTwo() {
        super(0);
    }

    @Override
    public final Object invoke() {
        try {
            DiContainerHolder diContainerHolder = DiContainerHolder.INSTANCE;
            // Re-read on each call rather than captured, so the lookup follows the current
            // container.
            DiContainerHolder container = ContainerProvider.getContainer();
            // Logs the requested class with the "DI CONTAINER" tag every time, whether or not the
            // object is cached.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(AppTokenManager.class), "DI CONTAINER", null, 12);
            Object result;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer serviceContainer = DiContainerHolder.getStore(container);
                Object instance = null;
                Iterator iterator = ServiceContainer.getInstances(serviceContainer).iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    // The first AppTokenManager, or subclass, in list order is used, and the
                    // factory is not consulted when one exists.
                    if (next instanceof AppTokenManager) {
                        instance = next;
                        break;
                    }
                }
                if (instance == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(serviceContainer);
                    Function0 function = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AppTokenManager.class));
                    // Both an absent factory and a null result raise ResolutionException. Example:
                    // with no cached manager, the first call runs the factory and stores the
                    // manager. The second call returns the stored one.
                    if (function == null || (instance = function.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AppTokenManager.class).getQualifiedName()));
                    }
                    ServiceContainer.getInstances(serviceContainer).add(instance);
                }
                result = instance instanceof AppTokenManager ? instance : null;
                if (result == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AppTokenManager.class).getQualifiedName()));
                }
            } catch (Throwable error) {
                ResultCompanion companion = ResultValue.Companion;
                // Any error from the first attempt, including one thrown by the factory, is
                // recorded as a Failure, and that Failure routes control to the fallback store.
                result = new Failure(error);
            }
            if (ResultValue.exceptionOrNull(result) != null) {
                // Retry through the resolved scope of the container
                ServiceContainer resolveScope = ServiceResolver6.resolveScope(container, container);
                Object orFactory = null;
                Iterator iterator = ServiceContainer.getInstances(resolveScope).iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (next instanceof AppTokenManager) {
                        orFactory = next;
                        break;
                    }
                }
                if (orFactory == null) {
                    Function0 function = (Function0) ServiceContainer.getFactories(resolveScope).get(Reflection.getOrCreateKotlinClass(AppTokenManager.class));
                    if (function == null || (orFactory = function.invoke()) == null) {
                        // The fallback failure message is built from ClassNameHelper and the class
                        // itself.
                        throw new ResolutionException(ClassNameHelper.getClassName(AppTokenManager.class));
                    }
                    ServiceContainer.getInstances(resolveScope).add(orFactory);
                }
                result = orFactory instanceof AppTokenManager ? orFactory : null;
                if (result == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AppTokenManager.class));
                }
            } else {
                // Only a successful first attempt gets here, so this never throws.
                ResultKt.throwOnFailure(result);
            }
            // The returned object is the AppTokenManager, typed as Object.
            return result;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Propagates the throwable as it is, with no wrapper; the erased generic cast lets checked
        // exceptions through.
        throw (T) thrown;
    }
}
