/*
 * Resolves a ProvidedDependency for lazyOwner and wraps it in a ProviderHolder. It first searches
 * the owner's own ServiceContainer, using the first cached instance of the type, or else running
 * the factory registered under the type's KClass and caching its result. Any failure there is held
 * in a Failure and triggers the same search in the store from InjectUtilsKt.resolveStore(owner,
 * owner). Failures in that second search propagate. Every exception leaves through rethrow.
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
public final class DependencyResolver extends Lambda implements Function0 {
    public final DiContainerHolder lazyOwner;

    public DependencyResolver(DiContainerHolder scope) {
        super(0);
        this.lazyOwner = scope;
    }

    @Override
    public final ProviderHolder invoke() {
        try {
            DiContainerHolder owner = this.lazyOwner;
            KClass kotlinClass = Reflection.getOrCreateKotlinClass(ProvidedDependency.class);
            // Logs each request under the DI CONTAINER tag before any lookup is tried.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", kotlinClass, "DI CONTAINER",
                    null, 12);
            Object service;
            try {
                ServiceContainer store = DiContainerHolder.getStore(owner);
                Iterator iterator = ServiceContainer.getInstances(store).iterator();
                Object instance;
                // Scans the cached instances for the first ProvidedDependency; instance ends null
                // when none is found.
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof ProvidedDependency));
                if (instance == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(store);
                    Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(ProvidedDependency.class));
                    // A missing factory, or one returning null, ends in ResolutionException, which
                    // the catch below turns into a Failure.
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(
                                ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ProvidedDependency.class).getQualifiedName()));
                    }
                    // Caching the new instance means later calls on the same store find it in the
                    // scan and skip the factory.
                    ServiceContainer.getInstances(store).add(instance);
                }
                // A factory result that is not a ProvidedDependency has already been cached above,
                // but fails this check and throws.
                service = instance instanceof ProvidedDependency ? instance : null;
                if (service == null) {
                    throw new ResolutionException(
                            ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ProvidedDependency.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                // Own-store failures, ResolutionException included, are kept in a Failure here instead
                // of propagating.
                service = new Failure(e);
            }
            // A non-null exception means the own store could not supply the type, so the fallback
            // store is searched.
            if (ResultValue.exceptionOrNull(service) != null) {
                // Not found in the own store: look it up in the fallback store
                ServiceContainer fallbackStore = InjectUtilsKt.resolveStore(owner, owner);
                Iterator iterator = ServiceContainer.getInstances(fallbackStore).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof ProvidedDependency));
                if (instance == null) {
                    Function0 factory = (Function0) ServiceContainer.getFactories(fallbackStore)
                            .get(Reflection.getOrCreateKotlinClass(ProvidedDependency.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        // Here the message is only the class name from ClassNameHelper, and the
                        // exception is not caught until the outer handler passes it to rethrow.
                        throw new ResolutionException(ClassNameHelper.getClassName(ProvidedDependency.class));
                    }
                    ServiceContainer.getInstances(fallbackStore).add(instance);
                }
                service = instance instanceof ProvidedDependency ? instance : null;
                if (service == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(ProvidedDependency.class));
                }
            } else {
                // Reached when exceptionOrNull reported no exception, so service holds the
                // own-store instance.
                ResultKt.throwOnFailure(service);
            }
            // Both paths reach here with service already checked to be a ProvidedDependency, so
            // the cast holds.
            return new ProviderHolder((ProvidedDependency) service);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Passes any exception on unchanged, checked ones included
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
        // return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
