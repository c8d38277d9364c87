/*
 * Resolves a CacheStore, a StateFlowObserver and an ElkDependency, in that order, from the
 * container passed to the constructor, and returns them together in a ScreenDependencies. Each
 * dependency goes through the same two stages. First the cached instances in the container's store
 * are scanned, then the factory registered for the KClass is run and the instance it builds is
 * cached. A failure in that stage is kept as a Failure, and the same steps are repeated on the
 * scope from ServiceResolver6.resolveScope, whose errors are thrown. A dependency is requested
 * only after the previous one has resolved, and any throwable leaves invoke unwrapped through
 * sneakyThrow.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.jvm.internal.Lambda;
import unnamed.ReflectionAccess;
import unnamed.ResultCompanion;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import unnamed.ResultValue;

public final class ResolveTripleLambda extends Lambda implements Function0 {
    /**
     * Every stage of all three lookups starts from this container. The field is read again before
     * each dependency, but it always holds the same reference.
     */
    public final DiContainerHolder container;

    public ResolveTripleLambda(DiContainerHolder container) {
        super(0);
        this.container = container;
    }

    @Override
    public final ScreenDependencies invoke() {
        try {
            CacheStore cacheStore;
            StateFlowObserver observer;
            ElkDependency elk;

            DiContainerHolder container = this.container;

            // Logs the requested KClass under the tag DI CONTAINER before the lookup, so a failing
            // resolution still leaves this entry.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
                    ReflectionAccess.factory.toKClass(CacheStore.class), "DI CONTAINER", null, 12);
            Object resolved;
            // First attempt uses the container's own store. Any throwable here, including one
            // thrown by the factory, is captured as a Failure instead of propagating, so the
            // fallback below still runs.
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer serviceContainer = DiContainerHolder.getStore(container);
                Iterator iterator = ServiceContainer.getInstances(serviceContainer).iterator();
                Object obj;
                // The first element that is a CacheStore wins, so with duplicates the earliest one
                // added is used. An empty instance list leaves obj null.
                while (true) {
                    if (!iterator.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = iterator.next();
                    if (obj instanceof CacheStore) {
                        break;
                    }
                }

                Object instance = obj;
                if (obj == null) {
                    // Looks up the factory by KClass. A missing factory and a null result both
                    // throw ResolutionException, which the surrounding catch turns into a Failure.
                    Function0 factory = (Function0) ServiceContainer.getFactories(serviceContainer).get(ReflectionAccess.factory.toKClass(CacheStore.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(ReflectionAccess.factory.toKClass(CacheStore.class).getName()));
                    }

                    // Caches the built instance so that later calls find it in the scan instead of
                    // running the factory again.
                    ServiceContainer.getInstances(serviceContainer).add(instance);
                }
                // A factory result of the wrong type is already cached at this point but is still
                // rejected here with ResolutionException.
                resolved = instance instanceof CacheStore ? instance : null;
                if (resolved == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(ReflectionAccess.factory.toKClass(CacheStore.class).getName()));
                }
            } catch (Throwable exception) {
                ResultCompanion companion = ResultValue.Companion;
                resolved = new Failure(exception);
            }
            // Example: the store has no CacheStore instance and no factory, so a Failure is
            // recorded. The scope then holds a cached CacheStore, and that instance becomes
            // resolved.
            if (ResultValue.exceptionOrNull(resolved) != null) {
                // Fall back to the scope resolved from the container
                ServiceContainer serviceContainer = ServiceResolver6.resolveScope(container, container);
                Iterator iterator = ServiceContainer.getInstances(serviceContainer).iterator();
                Object obj;
                while (true) {
                    if (!iterator.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = iterator.next();
                    if (obj instanceof CacheStore) {
                        break;
                    }
                }

                Object instance = obj;
                if (obj == null) {
                    Function0 factory = (Function0) ServiceContainer.getFactories(serviceContainer).get(ReflectionAccess.factory.toKClass(CacheStore.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        // Errors in the fallback are not caught locally. They reach the outer
                        // catch, and the remaining two dependencies are never requested.
                        throw new ResolutionException(ClassNameHelper.getClassName(CacheStore.class));
                    }

                    ServiceContainer.getInstances(serviceContainer).add(instance);
                }

                resolved = instance instanceof CacheStore ? instance : null;
                if (resolved == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(CacheStore.class));
                }
            } else {
                // resolved holds the instance on this path, so throwOnFailure returns without
                // effect.
                ResultKt.throwOnFailure(resolved);
            }

            // The cast is safe because both stages checked instanceof CacheStore before assigning
            // resolved.
            cacheStore = (CacheStore) resolved;

            // Re-reads the field. It holds the same container, so the second dependency uses the
            // same store and scope as the first.
            container = this.container;
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
                    ReflectionAccess.factory.toKClass(StateFlowObserver.class), "DI CONTAINER", null, 12);
            // The same two stages run for StateFlowObserver. resolved is reassigned here, which is
            // why the CacheStore result had to be saved in cacheStore first.
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer serviceContainer = DiContainerHolder.getStore(container);
                // The scan stops at the first StateFlowObserver, and an empty list leaves obj
                // null.
                Iterator iterator = ServiceContainer.getInstances(serviceContainer).iterator();
                Object obj;
                while (true) {
                    if (!iterator.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = iterator.next();
                    if (obj instanceof StateFlowObserver) {
                        break;
                    }
                }

                Object instance = obj;
                if (obj == null) {
                    // A missing factory or a null result for this KClass throws, and the catch
                    // below captures the exception as a Failure.
                    Function0 factory = (Function0) ServiceContainer.getFactories(serviceContainer).get(ReflectionAccess.factory.toKClass(StateFlowObserver.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(ReflectionAccess.factory.toKClass(StateFlowObserver.class).getName()));
                    }

                    // Caches the built observer, even if the type check below then rejects it.
                    ServiceContainer.getInstances(serviceContainer).add(instance);
                }
                resolved = instance instanceof StateFlowObserver ? instance : null;
                if (resolved == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(ReflectionAccess.factory.toKClass(StateFlowObserver.class).getName()));
                }
            } catch (Throwable exception) {
                ResultCompanion companion = ResultValue.Companion;
                // Recording the Failure rather than throwing lets the scope fallback run for this
                // dependency.
                resolved = new Failure(exception);
            }
            if (ResultValue.exceptionOrNull(resolved) != null) {
                // The fallback scope comes from resolveScope, called with the container as both
                // arguments, as in the other two lookups.
                ServiceContainer serviceContainer = ServiceResolver6.resolveScope(container, container);
                Iterator iterator = ServiceContainer.getInstances(serviceContainer).iterator();
                Object obj;
                while (true) {
                    if (!iterator.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = iterator.next();
                    if (obj instanceof StateFlowObserver) {
                        break;
                    }
                }

                Object instance = obj;
                if (obj == null) {
                    Function0 factory = (Function0) ServiceContainer.getFactories(serviceContainer).get(ReflectionAccess.factory.toKClass(StateFlowObserver.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        // Thrown directly: a StateFlowObserver missing from both the store and the
                        // scope ends the whole invoke.
                        throw new ResolutionException(ClassNameHelper.getClassName(StateFlowObserver.class));
                    }

                    ServiceContainer.getInstances(serviceContainer).add(instance);
                }

                resolved = instance instanceof StateFlowObserver ? instance : null;
                if (resolved == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(StateFlowObserver.class));
                }
            } else {
                ResultKt.throwOnFailure(resolved);
            }

            // The cast is safe because both stages checked instanceof StateFlowObserver.
            observer = (StateFlowObserver) resolved;

            container = this.container;
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
                    ReflectionAccess.factory.toKClass(ElkDependency.class), "DI CONTAINER", null, 12);
            // The third and last dependency, ElkDependency, is resolved with the same two stages
            // against the same container.
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer serviceContainer = DiContainerHolder.getStore(container);
                Iterator iterator = ServiceContainer.getInstances(serviceContainer).iterator();
                Object obj;
                while (true) {
                    if (!iterator.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = iterator.next();
                    if (obj instanceof ElkDependency) {
                        break;
                    }
                }

                Object instance = obj;
                if (obj == null) {
                    // A missing factory or a null result here becomes a Failure through the catch
                    // below, not an immediate error.
                    Function0 factory = (Function0) ServiceContainer.getFactories(serviceContainer).get(ReflectionAccess.factory.toKClass(ElkDependency.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(ReflectionAccess.factory.toKClass(ElkDependency.class).getName()));
                    }

                    // Caches the newly built ElkDependency in the store's instance list.
                    ServiceContainer.getInstances(serviceContainer).add(instance);
                }
                resolved = instance instanceof ElkDependency ? instance : null;
                if (resolved == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(ReflectionAccess.factory.toKClass(ElkDependency.class).getName()));
                }
            } catch (Throwable exception) {
                ResultCompanion companion = ResultValue.Companion;
                resolved = new Failure(exception);
            }
            // The fallback runs only when the first stage recorded a Failure.
            if (ResultValue.exceptionOrNull(resolved) != null) {
                ServiceContainer serviceContainer = ServiceResolver6.resolveScope(container, container);
                Iterator iterator = ServiceContainer.getInstances(serviceContainer).iterator();
                Object obj;
                while (true) {
                    if (!iterator.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = iterator.next();
                    if (obj instanceof ElkDependency) {
                        break;
                    }
                }

                Object instance = obj;
                if (obj == null) {
                    Function0 factory = (Function0) ServiceContainer.getFactories(serviceContainer).get(ReflectionAccess.factory.toKClass(ElkDependency.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        // Thrown directly to the outer catch. By this point, instances built for
                        // the first two dependencies are already cached in their containers.
                        throw new ResolutionException(ClassNameHelper.getClassName(ElkDependency.class));
                    }

                    ServiceContainer.getInstances(serviceContainer).add(instance);
                }

                resolved = instance instanceof ElkDependency ? instance : null;
                if (resolved == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(ElkDependency.class));
                }
            } else {
                ResultKt.throwOnFailure(resolved);
            }

            // The cast is safe because both stages checked instanceof ElkDependency.
            elk = (ElkDependency) resolved;

            // Built only after all three dependencies resolved. Any earlier failure throws before
            // this line, so a partly filled ScreenDependencies is never returned.
            return new ScreenDependencies(cacheStore, observer, elk);
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, checked ones included.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to an erased T lets any throwable escape without being declared or
     * wrapped. The method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
