/*
 * Builds a ContextHolder by resolving three dependencies one after another (DependencyType,
 * ProviderDependency and AppScopeHolder) from the container reached through the captured
 * DiContainerHolder. Each resolution logs the request, then tries the store from
 * DiContainerHolder.getStore. Any throwable from that attempt is kept as a Failure and triggers a
 * second attempt on the store returned by StoreResolver.resolveStore. Errors in the second attempt
 * are not caught and leave invoke. Objects created by factories are added to the store's instance
 * list, so later requests reuse them.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Lambda;
import unnamed.ReflectionHolder;
import unnamed.ReflectionProvider;
import kotlin.ResultKt;
import unnamed.ResultValue;

public final class DiDependencyResolver extends Lambda implements Function0<ContextHolder> {
    /**
     * Container scope searched for every dependency; it is also passed as both arguments to
     * StoreResolver.resolveStore to find the fallback store.
     */
    public final DiContainerHolder scope;

    public DiDependencyResolver(DiContainerHolder scope) {
        super(0);
        this.scope = scope;
    }

    @Override
    public final ContextHolder invoke() {
        DiContainerHolder scope = this.scope;

        // Each dependency is taken from the container's instances, else created by its registered
        // factory; when that fails, the lookup is repeated on the fallback store.
        CommonUtils.log("\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
                ReflectionHolder.factory.classOf(DependencyType.class), "DI CONTAINER", null, 12);
        // Holds either the resolved object or a Result Failure wrapping whatever the primary
        // attempt threw, including the ResolutionException raised when no factory exists or the
        // factory returns null.
        Object result1;
        try {
            // Primary store for this scope; it is fetched again for each of the three dependencies
            // instead of being held across them.
            DependencyStore store = DiContainerHolder.getStore(scope);
            Iterator iterator = DependencyStore.getInstances(store).iterator();
            Object found;
            // Linear scan that stops at the first instance that is a DependencyType. It leaves
            // found null when the list runs out, for example when the list holds only objects of
            // other types.
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (!(found instanceof DependencyType));
            // No cached instance, so the factory map is consulted, keyed by the class object from
            // ReflectionHolder.factory.classOf. A missing entry and a factory returning null both
            // end in the same ResolutionException.
            if (found == null) {
                LinkedHashMap factories = DependencyStore.getFactories(store);
                ReflectionProvider provider = ReflectionHolder.factory;
                Function0 factory = (Function0) factories.get(provider.classOf(DependencyType.class));
                if (factory == null || (found = factory.invoke()) == null) {
                    throw new ResolutionException(DependencyStore.notFoundMessage(provider.classOf(DependencyType.class).getName()));
                }
                // Caching the new object means the next scan for this type finds it and does not
                // call the factory again.
                DependencyStore.getInstances(store).add(found);
            }
            // An object from the scan is already a DependencyType, but a factory may return any
            // type, and such an object makes result1 null and throws.
            result1 = found instanceof DependencyType ? found : null;
            if (result1 == null) {
                throw new ResolutionException(DependencyStore.notFoundMessage(ReflectionHolder.factory.classOf(DependencyType.class).getName()));
            }
        } catch (Throwable e) {
            // Catching Throwable sends every primary failure, not only ResolutionException, to the
            // fallback store.
            result1 = new Failure(e);
        }
        // Only a failed primary attempt reaches this branch. Here the not-found message comes from
        // DependencyErrors rather than DependencyStore.
        if (ResultValue.exceptionOrNull(result1) != null) {
            // Fallback store chosen by StoreResolver for this scope; the scan, factory call and
            // caching below repeat the primary steps against it.
            DependencyStore store = StoreResolver.resolveStore(scope, scope);
            Iterator iterator = DependencyStore.getInstances(store).iterator();
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (!(found instanceof DependencyType));
            if (found == null) {
                Function0 factory = (Function0) DependencyStore.getFactories(store).get(ReflectionHolder.factory.classOf(DependencyType.class));
                if (factory == null || (found = factory.invoke()) == null) {
                    // Nothing in the fallback store either, so resolution stops here and the
                    // exception reaches the caller of invoke.
                    throw new ResolutionException(DependencyErrors.notFoundMessage(DependencyType.class));
                }
                DependencyStore.getInstances(store).add(found);
            }
            result1 = found instanceof DependencyType ? found : null;
            if (result1 == null) {
                throw new ResolutionException(DependencyErrors.notFoundMessage(DependencyType.class));
            }
        } else {
            // result1 holds a plain value on this path, so throwOnFailure does nothing and the
            // value passes on unchanged.
            ResultKt.throwOnFailure(result1);
        }
        // result1 is now a DependencyType taken from one of the two stores.
        DependencyType dependency1 = (DependencyType) result1;

        CommonUtils.log("\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
                ReflectionHolder.factory.classOf(ProviderDependency.class), "DI CONTAINER", null, 12);
        // Same primary-then-fallback resolution as above, applied to ProviderDependency.
        Object result2;
        try {
            DependencyStore store = DiContainerHolder.getStore(scope);
            Iterator iterator = DependencyStore.getInstances(store).iterator();
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (!(found instanceof ProviderDependency));
            if (found == null) {
                LinkedHashMap factories = DependencyStore.getFactories(store);
                ReflectionProvider provider = ReflectionHolder.factory;
                Function0 factory = (Function0) factories.get(provider.classOf(ProviderDependency.class));
                if (factory == null || (found = factory.invoke()) == null) {
                    throw new ResolutionException(DependencyStore.notFoundMessage(provider.classOf(ProviderDependency.class).getName()));
                }
                DependencyStore.getInstances(store).add(found);
            }
            result2 = found instanceof ProviderDependency ? found : null;
            if (result2 == null) {
                throw new ResolutionException(DependencyStore.notFoundMessage(ReflectionHolder.factory.classOf(ProviderDependency.class).getName()));
            }
        } catch (Throwable e) {
            result2 = new Failure(e);
        }
        if (ResultValue.exceptionOrNull(result2) != null) {
            DependencyStore store = StoreResolver.resolveStore(scope, scope);
            Iterator iterator = DependencyStore.getInstances(store).iterator();
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (!(found instanceof ProviderDependency));
            if (found == null) {
                Function0 factory = (Function0) DependencyStore.getFactories(store).get(ReflectionHolder.factory.classOf(ProviderDependency.class));
                if (factory == null || (found = factory.invoke()) == null) {
                    throw new ResolutionException(DependencyErrors.notFoundMessage(ProviderDependency.class));
                }
                DependencyStore.getInstances(store).add(found);
            }
            result2 = found instanceof ProviderDependency ? found : null;
            if (result2 == null) {
                throw new ResolutionException(DependencyErrors.notFoundMessage(ProviderDependency.class));
            }
        } else {
            ResultKt.throwOnFailure(result2);
        }
        ProviderDependency dependency2 = (ProviderDependency) result2;

        CommonUtils.log("\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
                ReflectionHolder.factory.classOf(AppScopeHolder.class), "DI CONTAINER", null, 12);
        // Same resolution again for AppScopeHolder. A failure here discards the two dependencies
        // already resolved, but any instances their factories created stay cached in the stores.
        Object result3;
        try {
            DependencyStore store = DiContainerHolder.getStore(scope);
            Iterator iterator = DependencyStore.getInstances(store).iterator();
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (!(found instanceof AppScopeHolder));
            if (found == null) {
                LinkedHashMap factories = DependencyStore.getFactories(store);
                ReflectionProvider provider = ReflectionHolder.factory;
                Function0 factory = (Function0) factories.get(provider.classOf(AppScopeHolder.class));
                if (factory == null || (found = factory.invoke()) == null) {
                    throw new ResolutionException(DependencyStore.notFoundMessage(provider.classOf(AppScopeHolder.class).getName()));
                }
                DependencyStore.getInstances(store).add(found);
            }
            result3 = found instanceof AppScopeHolder ? found : null;
            if (result3 == null) {
                throw new ResolutionException(DependencyStore.notFoundMessage(ReflectionHolder.factory.classOf(AppScopeHolder.class).getName()));
            }
        } catch (Throwable e) {
            result3 = new Failure(e);
        }
        if (ResultValue.exceptionOrNull(result3) != null) {
            DependencyStore store = StoreResolver.resolveStore(scope, scope);
            Iterator iterator = DependencyStore.getInstances(store).iterator();
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (!(found instanceof AppScopeHolder));
            if (found == null) {
                Function0 factory = (Function0) DependencyStore.getFactories(store).get(ReflectionHolder.factory.classOf(AppScopeHolder.class));
                if (factory == null || (found = factory.invoke()) == null) {
                    throw new ResolutionException(DependencyErrors.notFoundMessage(AppScopeHolder.class));
                }
                DependencyStore.getInstances(store).add(found);
            }
            result3 = found instanceof AppScopeHolder ? found : null;
            if (result3 == null) {
                throw new ResolutionException(DependencyErrors.notFoundMessage(AppScopeHolder.class));
            }
        } else {
            ResultKt.throwOnFailure(result3);
        }
        AppScopeHolder dependency3 = (AppScopeHolder) result3;

        // Arguments are passed in resolution order: DependencyType, ProviderDependency,
        // AppScopeHolder.
        return new ContextHolder(dependency1, dependency2, dependency3);
    }
}
