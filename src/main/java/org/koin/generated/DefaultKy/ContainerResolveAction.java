/*
 * Resolves an AuthStateHolder from the DI container. It reuses an instance already cached in a
 * scope store, or creates one from a registered factory and caches it. The first attempt uses the
 * store from DiContainerHolder.getStore, and any Throwable there becomes a Kotlin Result failure.
 * After a failure, the same lookup is repeated on the scope from ServiceResolver6.resolveScope,
 * and only if that also fails does a ResolutionException reach the caller.
 */
package org.koin.generated.DefaultKy;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.Result.Failure;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import unnamed.ResultCompanion;
import kotlin.ResultKt;
import unnamed.ResultValue;

public final class ContainerResolveAction extends Lambda implements Function0 {
    /**
     * Shared stateless instance: each invoke redoes the whole lookup, so the resolved object is
     * cached in the container's instance set, not here.
     */
    public static final ContainerResolveAction INSTANCE = new ContainerResolveAction();

    public ContainerResolveAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        try {
            DiContainerHolder _diContainer = DiContainerHolder.INSTANCE;
            DiContainerHolder diContainer = ContainerProvider.provide();
            KClass requestedClass = Reflection.getOrCreateKotlinClass(AuthStateHolder.class);
            // Logs the requested class under the "DI CONTAINER" tag before any lookup, so the
            // message appears even when resolution later fails.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", requestedClass, "DI CONTAINER", null, 12);

            Object result;
            try {
                ResultCompanion companion = ResultValue.Companion;

                ServiceContainer scopeStore = DiContainerHolder.getStore(diContainer);
                Object inst = null;
                // The instances collection is a LinkedHashSet, so the scan runs in insertion order
                // and the first AuthStateHolder added wins.
                for (Object cached : ServiceContainer.getInstances(scopeStore)) {
                    if (cached instanceof AuthStateHolder) {
                        inst = cached;
                        break;
                    }
                }

                if (inst == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(scopeStore);

                    // Factories are keyed by KClass. A missing key and a factory that returns null
                    // both end in the ResolutionException below.
                    Function0<?> factory = (Function0)factories.get(Reflection.getOrCreateKotlinClass(AuthStateHolder.class));

                    Object obj = null;
                    if (factory != null) {
                        Object invocationResult = factory.invoke();
                        if(invocationResult != null) {
                            obj = invocationResult;
                        }
                    }

                    if (obj == null) {
                        String className = Reflection.getOrCreateKotlinClass(AuthStateHolder.class).getQualifiedName();
                        throw new ResolutionException(ServiceContainer.describeMissing(className));
                    }

                    // Caching the new object means the next call finds it in the scan above
                    // instead of invoking the factory again.
                    ServiceContainer.getInstances(scopeStore).add(obj);
                    inst = obj;
                }
                // A cached hit always passes this check. A factory result of another type is
                // turned into a ResolutionException.
                if (!(inst instanceof AuthStateHolder)) {
                    inst = null;
                }

                if (inst == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthStateHolder.class).getQualifiedName()));
                }

                result = inst;
            } catch (Throwable th) {
                ResultCompanion companion2 = ResultValue.Companion;
                // Catching Throwable here, including the ResolutionException thrown above, sends
                // every first-attempt failure to the retry below instead of to the caller.
                result = new Failure(th);
            }

            // Повторный поиск через ServiceResolver6 при неудаче
            Throwable rethrow = ResultValue.exceptionOrNull(result);
            if (rethrow != null) {
                // The retry repeats the scan, the factory call and the caching on this second
                // scope. Its errors carry only the class name from ClassNameHelper, not the
                // registration message.
                ServiceContainer scopeStore = ServiceResolver6.resolveScope(diContainer, diContainer);
                Object obj3 = null;
                for (Object cached3 : ServiceContainer.getInstances(scopeStore)) {
                    if (cached3 instanceof AuthStateHolder) {
                        obj3 = cached3;
                        break;
                    }
                }

                if (obj3 == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(scopeStore);

                    Function0 factory = (Function0)factories.get(Reflection.getOrCreateKotlinClass(AuthStateHolder.class));
                    Object object = null;
                    if (factory != null) {
                        Object invocationResult = factory.invoke();
                        if(invocationResult != null) {
                            object = invocationResult;
                        }
                    }

                    if (object == null) {
                        String className = ClassNameHelper.getClassName(AuthStateHolder.class);
                        throw new ResolutionException(className);
                    }

                    ServiceContainer.getInstances(scopeStore).add(object);
                    obj3 = object;
                }

                if (!(obj3 instanceof AuthStateHolder)) {
                    obj3 = null;
                }

                if (obj3 == null) {
                    // Воще не нашелся
                    String className = ClassNameHelper.getClassName(AuthStateHolder.class);
                    throw new ResolutionException(className);
                }
                // A retry hit is returned directly, and the first attempt's failure is discarded.
                return obj3;
            }
            // Reached when exceptionOrNull found no failure, in which case result is the instance
            // found in the first attempt.
            ResultKt.throwOnFailure(result);
            return result;
        } catch (Throwable thrown) {
            // Anything that escapes, including from the retry, is rethrown as the same object
            // without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to the type parameter lets a checked exception leave without a throws
        // clause for it. The declared RuntimeException is never actually returned.
        throw (T) thrown;
    }
}
