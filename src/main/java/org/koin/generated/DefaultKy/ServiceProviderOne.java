/*
 * Resolves an AuthSession2 from the current DI container, with one fallback. The container's own
 * store is searched first, and the store from ServiceResolver6.resolveScope is searched only if
 * that first attempt fails. In either store, an existing AuthSession2 instance is returned
 * directly. Otherwise the factory keyed by the AuthSession2 Kotlin class is invoked, and its
 * product is added to the instances so the next lookup finds it.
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

public final class ServiceProviderOne extends Lambda implements Function0 {
    /**
     * A single stateless instance shared by all callers.
     */
    public static final ServiceProviderOne INSTANCE = new ServiceProviderOne();

    public ServiceProviderOne() {
        super(0);
    }

    @Override
    public final Object invoke() {
        try {
            DiContainerHolder diContainerHolder = DiContainerHolder.INSTANCE;
            // The container is looked up on every call, so the provider always works against
            // whatever container is current.
            DiContainerHolder container = ContainerProvider.getContainer();
            // Writes a "DI CONTAINER" log entry naming AuthSession2 each time the provider runs.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(AuthSession2.class), "DI CONTAINER", null, 12);
            Object result;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer serviceContainer = DiContainerHolder.getStore(container);
                Object instance = null;
                Iterator iterator = ServiceContainer.getInstances(serviceContainer).iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    // Instances are checked in list order, and the first AuthSession2 or subclass
                    // found ends the search, so the factory is skipped.
                    if (next instanceof AuthSession2) {
                        instance = next;
                        break;
                    }
                }
                if (instance == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(serviceContainer);
                    Function0 function = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AuthSession2.class));
                    // No factory, or a factory that returns null, gives a ResolutionException.
                    // Example: with an empty list and a registered factory, one call creates and
                    // stores the session. Every later call reuses that same object.
                    if (function == null || (instance = function.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthSession2.class).getQualifiedName()));
                    }
                    ServiceContainer.getInstances(serviceContainer).add(instance);
                }
                result = instance instanceof AuthSession2 ? instance : null;
                if (result == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthSession2.class).getQualifiedName()));
                }
            } catch (Throwable error) {
                ResultCompanion companion = ResultValue.Companion;
                // Because Throwable is caught, even a crash inside the factory only marks this
                // attempt as failed and moves on to the fallback store.
                result = new Failure(error);
            }
            if (ResultValue.exceptionOrNull(result) != null) {
                // Retry through the resolved scope of the container
                ServiceContainer resolveScope = ServiceResolver6.resolveScope(container, container);
                Object orFactory = null;
                Iterator iterator = ServiceContainer.getInstances(resolveScope).iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (next instanceof AuthSession2) {
                        orFactory = next;
                        break;
                    }
                }
                if (orFactory == null) {
                    Function0 function = (Function0) ServiceContainer.getFactories(resolveScope).get(Reflection.getOrCreateKotlinClass(AuthSession2.class));
                    if (function == null || (orFactory = function.invoke()) == null) {
                        // This message holds only the class name, unlike the describeMissing text
                        // used by the first lookup.
                        throw new ResolutionException(ClassNameHelper.getClassName(AuthSession2.class));
                    }
                    ServiceContainer.getInstances(resolveScope).add(orFactory);
                }
                result = orFactory instanceof AuthSession2 ? orFactory : null;
                if (result == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AuthSession2.class));
                }
            } else {
                // Runs only on success, where there is no failure to rethrow.
                ResultKt.throwOnFailure(result);
            }
            // The result is the resolved AuthSession2, returned as Object.
            return result;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Throws the original throwable without wrapping it; the generic cast hides checked
        // exceptions from the compiler.
        throw (T) thrown;
    }
}
