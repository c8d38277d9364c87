/*
 * Resolves a ResolvedComponent from the container returned by ContainerProvider.getContainer and
 * returns it as a plain Object. Lookup goes first to that container's own ServiceContainer, taking
 * the first cached instance of the type, or else running and caching the factory registered under
 * its KClass. A failure there is held as a Failure and sends the same lookup to the store from
 * InjectUtilsKt.resolveStore(scope, scope), whose failures propagate. One shared instance serves
 * all callers.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.ResultKt;
import kotlin.jvm.internal.Lambda;
import kotlin.Result.Failure;
import kotlin.reflect.KClass;
import unnamed.ResultValue;
public final class ResolverLambda extends Lambda implements Function0 {
    public static final ResolverLambda instance = new ResolverLambda();

    public ResolverLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        try {
            DiContainerHolder holder = DiContainerHolder.INSTANCE;
            // The container is fetched on each invoke, so a later call uses whatever container
            // getContainer returns then.
            DiContainerHolder scope = ContainerProvider.getContainer();
            KClass kClass = Reflection.getOrCreateKotlinClass(ResolvedComponent.class);
            // Logs each request under the DI CONTAINER tag before any lookup is tried.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", kClass, "DI CONTAINER", null,
                    12);
            Object service;
            try {
                ServiceContainer store = DiContainerHolder.getStore(scope);
                Iterator iterator = ServiceContainer.getInstances(store).iterator();
                Object instance;
                // Scans the cached instances for the first ResolvedComponent; instance ends null
                // when none is found.
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof ResolvedComponent));
                if (instance == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(store);
                    Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(ResolvedComponent.class));
                    // A missing factory, or one returning null, ends in ResolutionException, which
                    // the catch below turns into a Failure.
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(
                                ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ResolvedComponent.class).getQualifiedName()));
                    }
                    // Caching the new instance lets later calls on the same store find it in the
                    // scan without running the factory again.
                    ServiceContainer.getInstances(store).add(instance);
                }
                service = instance instanceof ResolvedComponent ? instance : null;
                if (service == null) {
                    throw new ResolutionException(
                            ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ResolvedComponent.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                // Own-store failures are held in a Failure here instead of propagating.
                service = new Failure(e);
            }
            // A non-null exception means the own store could not supply the type, so the fallback
            // store is searched.
            if (ResultValue.exceptionOrNull(service) != null) {
                // Not found in the own store: look it up in the fallback store
                ServiceContainer fallbackStore = InjectUtilsKt.resolveStore(scope, scope);
                Iterator iterator = ServiceContainer.getInstances(fallbackStore).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof ResolvedComponent));
                if (instance == null) {
                    Function0 factory = (Function0) ServiceContainer.getFactories(fallbackStore)
                            .get(Reflection.getOrCreateKotlinClass(ResolvedComponent.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        // Here the message is only the class name from ClassNameHelper, and the
                        // exception propagates to the outer handler.
                        throw new ResolutionException(ClassNameHelper.getClassName(ResolvedComponent.class));
                    }
                    ServiceContainer.getInstances(fallbackStore).add(instance);
                }
                service = instance instanceof ResolvedComponent ? instance : null;
                if (service == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(ResolvedComponent.class));
                }
                // The fallback result is returned directly and is already checked to be a
                // ResolvedComponent.
                return service;
            }
            // Reached when exceptionOrNull reported no exception, so service holds the own-store
            // instance.
            ResultKt.throwOnFailure(service);
            return service;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Passes any exception on unchanged, checked ones included
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
        // return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
