/*
 * Supplies the Android Context from the current DI container. First it looks in the container's
 * own store, and if that fails for any reason it tries the store from
 * ServiceResolver6.resolveScope. Each pass returns the first stored Context. If none is stored, it
 * invokes the factory registered under the Context Kotlin class and appends the new object to the
 * store's instances, so the factory runs only until one object is cached.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;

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

public final class ServiceProviderContext extends Lambda implements Function0 {
    /**
     * The function holds no state, so this shared instance can serve every caller.
     */
    public static final ServiceProviderContext INSTANCE = new ServiceProviderContext();

    public ServiceProviderContext() {
        super(0);
    }

    @Override
    public final Object invoke() {
        try {
            DiContainerHolder diContainerHolder = DiContainerHolder.INSTANCE;
            // The container is fetched anew on each call instead of being captured, so a replaced
            // container is seen by later calls.
            DiContainerHolder container = ContainerProvider.getContainer();
            // Logs the requested class under the "DI CONTAINER" tag on every call, even when the
            // object is already cached.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(Context.class), "DI CONTAINER", null, 12);
            Object result;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer serviceContainer = DiContainerHolder.getStore(container);
                Object instance = null;
                Iterator iterator = ServiceContainer.getInstances(serviceContainer).iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    // A cached Context, or any subclass of it, found here wins over the factory,
                    // and the scan stops at the first match.
                    if (next instanceof Context) {
                        instance = next;
                        break;
                    }
                }
                if (instance == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(serviceContainer);
                    Function0 function = (Function0) factories.get(Reflection.getOrCreateKotlinClass(Context.class));
                    // A missing factory and a null factory result both fail here. Example: with no
                    // cached Context and a registered factory, the first call builds and stores
                    // one. A second call returns that same object from the scan.
                    if (function == null || (instance = function.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(Context.class).getQualifiedName()));
                    }
                    ServiceContainer.getInstances(serviceContainer).add(instance);
                }
                result = instance instanceof Context ? instance : null;
                if (result == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(Context.class).getQualifiedName()));
                }
            } catch (Throwable error) {
                ResultCompanion companion = ResultValue.Companion;
                // Every first-pass error, including one thrown inside a factory, becomes a Failure
                // value. That value triggers the fallback through the resolved scope.
                result = new Failure(error);
            }
            if (ResultValue.exceptionOrNull(result) != null) {
                // Retry through the resolved scope of the container
                ServiceContainer resolveScope = ServiceResolver6.resolveScope(container, container);
                Object orFactory = null;
                Iterator iterator = ServiceContainer.getInstances(resolveScope).iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (next instanceof Context) {
                        orFactory = next;
                        break;
                    }
                }
                if (orFactory == null) {
                    Function0 function = (Function0) ServiceContainer.getFactories(resolveScope).get(Reflection.getOrCreateKotlinClass(Context.class));
                    if (function == null || (orFactory = function.invoke()) == null) {
                        // This message is just the class name, not the describeMissing form used
                        // in the first lookup.
                        throw new ResolutionException(ClassNameHelper.getClassName(Context.class));
                    }
                    ServiceContainer.getInstances(resolveScope).add(orFactory);
                }
                result = orFactory instanceof Context ? orFactory : null;
                if (result == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(Context.class));
                }
            } else {
                // Only the success path reaches here, so this leaves result as the resolved
                // Context.
                ResultKt.throwOnFailure(result);
            }
            // Returns the raw object from whichever pass succeeded. Callers must cast it to
            // Context themselves.
            return result;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Rethrows the throwable unchanged; the erased generic cast lets checked exceptions escape
     * without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
