/*
 * Resolves the five dependencies of a LinkInformationHandler from a DI container and constructs
 * it. invoke handles CacheStore, SettingsStore, AppScopeHolder, StateFlowObserver and
 * ActionHandler2 in that order, using identical steps for each: log the request, search the
 * holder's store, and turn to the scope from ServiceResolver6 when that search fails. If any one
 * of them cannot be resolved, invoke throws at once, so later dependencies are not requested and
 * no handler is built. Instances created by factories are added to the container's instance
 * collections and are found again by later calls.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.ReflectionFactory;
import unnamed.CommonUtils;
import kotlin.jvm.internal.Lambda;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Reflection;
import unnamed.ResultCompanion;
import kotlin.ResultKt;
import unnamed.ResultValue;

/**
 * Implements Function0, so the whole resolution runs only when a caller invokes it.
 */
public final class DependencyResolver9 extends Lambda implements Function0 {
    /**
     * The holder whose store is searched first. It is also passed, as both arguments, to
     * ServiceResolver6.resolveScope for the fallback lookup.
     */
    public final DiContainerHolder container;

    /**
     * The holder is only stored here; nothing is resolved until invoke runs, so constructing this
     * object does not touch the container.
     */
    public DependencyResolver9(DiContainerHolder diContainerHolder) {
        super(0);
        this.container = diContainerHolder;
    }

    // Each dependency is taken from the cached instances, or created by its registered factory and cached;
    // if that fails, the same lookup runs on the scope returned by ServiceResolver6.
    @Override
    public final LinkInformationHandler invoke() {
        // This outer try exists only to hand every throwable, checked or unchecked, to rethrow
        // unchanged.
        try {
            Object obj;
            DiContainerHolder diContainerHolder = this.container;
            // Each dependency request is announced before lookup by passing a fixed message, the
            // requested class and the "DI CONTAINER" tag to CommonUtils.logError.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(CacheStore.class), "DI CONTAINER", null, 12);
            try {
                ResultCompanion companion = ResultValue.Companion;
                // The store is fetched again for every dependency, so each lookup reads it as it
                // is at that moment.
                ServiceContainer store = DiContainerHolder.getStore(diContainerHolder);
                // Linear search: the first element that is a CacheStore wins. Example: with
                // instances [X, CacheStore A, CacheStore B], the loop skips X, stops at A, and A
                // is used without touching any factory. An exhausted iterator leaves obj null.
                Iterator it = ServiceContainer.getInstances(store).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (obj instanceof CacheStore) {
                        break;
                    }
                }
                // After the loop obj is either a CacheStore or null, so obj2 equals obj, and null
                // means no CacheStore is held.
                Object obj2 = (!(obj instanceof CacheStore)) ? null : obj;
                if (obj2 == null) {
                    // Factories are keyed by Kotlin class. The key is the exact KClass of
                    // CacheStore, so a factory registered under any other class is not found here.
                    LinkedHashMap factories = ServiceContainer.getFactories(store);
                    Function0 function0 = (Function0) factories.get(Reflection.getOrCreateKotlinClass(CacheStore.class));
                    // A missing factory and a factory that returns null both throw
                    // ResolutionException, with a message built by
                    // ServiceContainer.describeMissing from the qualified class name.
                    if (function0 == null || (obj2 = function0.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(CacheStore.class).getQualifiedName()));
                    }
                    // Adding the new instance is what lets the next request for CacheStore find it
                    // in the loop above instead of calling the factory again.
                    ServiceContainer.getInstances(store).add(obj2);
                }
                // A factory result that is not a CacheStore becomes null here and is reported like
                // a missing dependency.
                obj = (CacheStore) (!(obj2 instanceof CacheStore) ? null : obj2);
                if (obj == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(CacheStore.class).getQualifiedName()));
                }
            } catch (Throwable th) {
                ResultCompanion companion2 = ResultValue.Companion;
                // Any throwable from the store path becomes a kotlin.Result.Failure held in obj
                // instead of escaping, including the ResolutionException thrown just above and
                // errors raised inside the factory.
                obj = new Failure(th);
            }
            // At this point obj holds either the resolved CacheStore or the Failure from the
            // catch. exceptionOrNull decides whether the fallback scope is tried or the else
            // branch keeps obj.
            if (ResultValue.exceptionOrNull(obj) != null) {
                // The fallback scope comes from ServiceResolver6.resolveScope with the holder as
                // both arguments, and it is requested anew for every dependency that falls back.
                ServiceContainer serviceContainerResolveScope = ServiceResolver6.resolveScope(diContainerHolder, diContainerHolder);
                // This is the same first-match search, now over the fallback scope's instances;
                // the Failure left in obj by the store attempt is overwritten here.
                Iterator it2 = ServiceContainer.getInstances(serviceContainerResolveScope).iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it2.next();
                    if (obj instanceof CacheStore) {
                        break;
                    }
                }
                Object objInvoke = (!(obj instanceof CacheStore) ? null : obj);
                if (objInvoke == null) {
                    // The fallback repeats the factory call and caching on that scope, but it sits
                    // outside the inner try. Its ResolutionException, whose message comes from
                    // ClassNameHelper.getClassName, therefore leaves invoke instead of being
                    // wrapped.
                    Function0 function02 = (Function0) ServiceContainer.getFactories(serviceContainerResolveScope).get(Reflection.getOrCreateKotlinClass(CacheStore.class));
                    if (function02 == null || (objInvoke = function02.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(CacheStore.class));
                    }
                    // The instance is added only to the scope's collection, so a later call still
                    // runs the store attempt and its Failure first, unless the store has since
                    // gained a CacheStore.
                    ServiceContainer.getInstances(serviceContainerResolveScope).add(objInvoke);
                }
                // As on the store path, a factory result of another type ends in
                // ResolutionException.
                obj = (CacheStore) (!(objInvoke instanceof CacheStore) ? null : objInvoke);
                if (obj == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(CacheStore.class));
                }
            } else {
                // throwOnFailure throws only if obj is a kotlin.Result.Failure; a resolved
                // instance passes through unchanged.
                ResultKt.throwOnFailure(obj);
            }
            // After either branch obj holds a CacheStore, so this cast succeeds; the same variable
            // is then reused for the next dependency.
            CacheStore cacheStore = (CacheStore) obj;
            // SettingsStore goes through the same store-then-scope steps as CacheStore; only the
            // class differs.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(SettingsStore.class), "DI CONTAINER", null, 12);
            try {
                ResultCompanion companion3 = ResultValue.Companion;
                ServiceContainer store = DiContainerHolder.getStore(diContainerHolder);
                Iterator it = ServiceContainer.getInstances(store).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (obj instanceof SettingsStore) {
                        break;
                    }
                }
                Object obj2 = (!(obj instanceof SettingsStore)) ? null : obj;
                if (obj2 == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(store);
                    Function0 function0 = (Function0) factories.get(Reflection.getOrCreateKotlinClass(SettingsStore.class));
                    if (function0 == null || (obj2 = function0.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(SettingsStore.class).getQualifiedName()));
                    }
                    ServiceContainer.getInstances(store).add(obj2);
                }
                obj = (SettingsStore) (!(obj2 instanceof SettingsStore) ? null : obj2);
                if (obj == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(SettingsStore.class).getQualifiedName()));
                }
            } catch (Throwable th2) {
                ResultCompanion companion4 = ResultValue.Companion;
                obj = new Failure(th2);
            }
            if (ResultValue.exceptionOrNull(obj) != null) {
                ServiceContainer serviceContainerResolveScope = ServiceResolver6.resolveScope(diContainerHolder, diContainerHolder);
                Iterator it2 = ServiceContainer.getInstances(serviceContainerResolveScope).iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it2.next();
                    if (obj instanceof SettingsStore) {
                        break;
                    }
                }
                Object objInvoke = (!(obj instanceof SettingsStore) ? null : obj);
                if (objInvoke == null) {
                    Function0 function02 = (Function0) ServiceContainer.getFactories(serviceContainerResolveScope).get(Reflection.getOrCreateKotlinClass(SettingsStore.class));
                    if (function02 == null || (objInvoke = function02.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(SettingsStore.class));
                    }
                    ServiceContainer.getInstances(serviceContainerResolveScope).add(objInvoke);
                }
                obj = (SettingsStore) (!(objInvoke instanceof SettingsStore) ? null : objInvoke);
                if (obj == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(SettingsStore.class));
                }
            } else {
                ResultKt.throwOnFailure(obj);
            }
            SettingsStore settingsStore = (SettingsStore) obj;
            // AppScopeHolder is resolved the same way, and only after both stores have been
            // resolved.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(AppScopeHolder.class), "DI CONTAINER", null, 12);
            try {
                ResultCompanion companion5 = ResultValue.Companion;
                ServiceContainer store = DiContainerHolder.getStore(diContainerHolder);
                Iterator it = ServiceContainer.getInstances(store).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (obj instanceof AppScopeHolder) {
                        break;
                    }
                }
                Object obj2 = (!(obj instanceof AppScopeHolder)) ? null : obj;
                if (obj2 == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(store);
                    Function0 function0 = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AppScopeHolder.class));
                    if (function0 == null || (obj2 = function0.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AppScopeHolder.class).getQualifiedName()));
                    }
                    ServiceContainer.getInstances(store).add(obj2);
                }
                obj = (AppScopeHolder) (!(obj2 instanceof AppScopeHolder) ? null : obj2);
                if (obj == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AppScopeHolder.class).getQualifiedName()));
                }
            } catch (Throwable th3) {
                ResultCompanion companion6 = ResultValue.Companion;
                obj = new Failure(th3);
            }
            if (ResultValue.exceptionOrNull(obj) != null) {
                ServiceContainer serviceContainerResolveScope = ServiceResolver6.resolveScope(diContainerHolder, diContainerHolder);
                Iterator it2 = ServiceContainer.getInstances(serviceContainerResolveScope).iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it2.next();
                    if (obj instanceof AppScopeHolder) {
                        break;
                    }
                }
                Object objInvoke = (!(obj instanceof AppScopeHolder) ? null : obj);
                if (objInvoke == null) {
                    Function0 function02 = (Function0) ServiceContainer.getFactories(serviceContainerResolveScope).get(Reflection.getOrCreateKotlinClass(AppScopeHolder.class));
                    if (function02 == null || (objInvoke = function02.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(AppScopeHolder.class));
                    }
                    ServiceContainer.getInstances(serviceContainerResolveScope).add(objInvoke);
                }
                obj = (AppScopeHolder) (!(objInvoke instanceof AppScopeHolder) ? null : objInvoke);
                if (obj == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AppScopeHolder.class));
                }
            } else {
                ResultKt.throwOnFailure(obj);
            }
            AppScopeHolder appScopeHolder = (AppScopeHolder) obj;
            // StateFlowObserver comes next. If it fails, any of the earlier three that a factory
            // created stay cached even though no handler is returned.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(StateFlowObserver.class), "DI CONTAINER", null, 12);
            try {
                ResultCompanion companion7 = ResultValue.Companion;
                ServiceContainer store = DiContainerHolder.getStore(diContainerHolder);
                Iterator it = ServiceContainer.getInstances(store).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (obj instanceof StateFlowObserver) {
                        break;
                    }
                }
                Object obj2 = (!(obj instanceof StateFlowObserver)) ? null : obj;
                if (obj2 == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(store);
                    Function0 function0 = (Function0) factories.get(Reflection.getOrCreateKotlinClass(StateFlowObserver.class));
                    if (function0 == null || (obj2 = function0.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(StateFlowObserver.class).getQualifiedName()));
                    }
                    ServiceContainer.getInstances(store).add(obj2);
                }
                obj = (StateFlowObserver) (!(obj2 instanceof StateFlowObserver) ? null : obj2);
                if (obj == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(StateFlowObserver.class).getQualifiedName()));
                }
            } catch (Throwable th4) {
                ResultCompanion companion8 = ResultValue.Companion;
                obj = new Failure(th4);
            }
            if (ResultValue.exceptionOrNull(obj) != null) {
                ServiceContainer serviceContainerResolveScope = ServiceResolver6.resolveScope(diContainerHolder, diContainerHolder);
                Iterator it2 = ServiceContainer.getInstances(serviceContainerResolveScope).iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it2.next();
                    if (obj instanceof StateFlowObserver) {
                        break;
                    }
                }
                Object objInvoke = (!(obj instanceof StateFlowObserver) ? null : obj);
                if (objInvoke == null) {
                    Function0 function02 = (Function0) ServiceContainer.getFactories(serviceContainerResolveScope).get(Reflection.getOrCreateKotlinClass(StateFlowObserver.class));
                    if (function02 == null || (objInvoke = function02.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(StateFlowObserver.class));
                    }
                    ServiceContainer.getInstances(serviceContainerResolveScope).add(objInvoke);
                }
                obj = (StateFlowObserver) (!(objInvoke instanceof StateFlowObserver) ? null : objInvoke);
                if (obj == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(StateFlowObserver.class));
                }
            } else {
                ResultKt.throwOnFailure(obj);
            }
            StateFlowObserver stateFlowObserver = (StateFlowObserver) obj;
            // ActionHandler2 is resolved last; its result stays in obj and is cast directly in the
            // constructor call below.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(ActionHandler2.class), "DI CONTAINER", null, 12);
            try {
                ResultCompanion companion9 = ResultValue.Companion;
                ServiceContainer store = DiContainerHolder.getStore(diContainerHolder);
                Iterator it = ServiceContainer.getInstances(store).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (obj instanceof ActionHandler2) {
                        break;
                    }
                }
                Object obj2 = (!(obj instanceof ActionHandler2)) ? null : obj;
                if (obj2 == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(store);
                    Function0 function0 = (Function0) factories.get(Reflection.getOrCreateKotlinClass(ActionHandler2.class));
                    if (function0 == null || (obj2 = function0.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ActionHandler2.class).getQualifiedName()));
                    }
                    ServiceContainer.getInstances(store).add(obj2);
                }
                obj = (ActionHandler2) (!(obj2 instanceof ActionHandler2) ? null : obj2);
                if (obj == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ActionHandler2.class).getQualifiedName()));
                }
            } catch (Throwable th5) {
                ResultCompanion companion10 = ResultValue.Companion;
                obj = new Failure(th5);
            }
            if (ResultValue.exceptionOrNull(obj) != null) {
                ServiceContainer serviceContainerResolveScope = ServiceResolver6.resolveScope(diContainerHolder, diContainerHolder);
                Iterator it2 = ServiceContainer.getInstances(serviceContainerResolveScope).iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it2.next();
                    if (obj instanceof ActionHandler2) {
                        break;
                    }
                }
                Object objInvoke = (!(obj instanceof ActionHandler2) ? null : obj);
                if (objInvoke == null) {
                    Function0 function02 = (Function0) ServiceContainer.getFactories(serviceContainerResolveScope).get(Reflection.getOrCreateKotlinClass(ActionHandler2.class));
                    if (function02 == null || (objInvoke = function02.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(ActionHandler2.class));
                    }
                    ServiceContainer.getInstances(serviceContainerResolveScope).add(objInvoke);
                }
                obj = (ActionHandler2) (!(objInvoke instanceof ActionHandler2) ? null : objInvoke);
                if (obj == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(ActionHandler2.class));
                }
            } else {
                ResultKt.throwOnFailure(obj);
            }
            // The constructor receives the dependencies in resolution order. Each invoke builds a
            // new LinkInformationHandler, while the dependencies come from the caches whenever
            // they are already held.
            return new LinkInformationHandler(cacheStore, settingsStore, appScopeHolder, stateFlowObserver, (ActionHandler2) obj);
        } catch (Throwable undeclared) {
            // The throwable from any step, whether a ResolutionException or a factory error, is
            // rethrown as it is rather than wrapped.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
