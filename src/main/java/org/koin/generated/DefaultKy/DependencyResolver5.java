/*
 * Builds an ElkVisibilityController by resolving five dependencies from a DiContainerHolder in a
 * fixed order: AuthSession2, ElkScreenManager, StoreHolder, ComponentHolder2, then AppScopeHolder.
 * The same steps repeat for each type. The request is logged, the holder's store instances are
 * scanned for the first object of that type, and if none is found the factory registered under its
 * Kotlin class runs and its result is cached. On any failure the search is repeated in the scope
 * returned by ServiceResolver6.resolveScope. Objects created by factories are appended to the
 * shared instance lists, so later calls find them by scanning. The first type that fails in both
 * places ends the call with its ResolutionException.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.jvm.internal.Lambda;
import unnamed.ResultCompanion;
import kotlin.ResultKt;
import unnamed.ResultValue;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.Result.Failure;
/**
 * Zero-argument Kotlin function object; super(0) records that arity, and each invoke resolves
 * again against the container's current contents.
 */
public final class DependencyResolver5 extends Lambda implements Function0 {
    /**
     * Holder whose store and resolved scope are read on every invoke; it is set once and used for
     * all five lookups.
     */
    public final DiContainerHolder container;

    public DependencyResolver5(DiContainerHolder diContainerHolder) {
        super(0);
        this.container = diContainerHolder;
    }

    /**
     * Returns a new controller on each call, but the dependencies it receives are reused whenever
     * they are already present in a store or scope instance list.
     */
    @Override // kotlin.jvm.functions.Function0
    public final ElkVisibilityController invoke() {
        try {
            // Each dependency is looked up in the holder's store first, then in its resolved scope.
            DiContainerHolder diContainerHolder = this.container;
            // Logs the requested class under the tag DI CONTAINER before any lookup, so the log
            // shows the request even when resolution then fails.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(AuthSession2.class), "DI CONTAINER", null, 12);
            Object authSessionResult;
            try {
                ResultCompanion resultCompanion = ResultValue.Companion;
                // The holder's own store is tried before any scope.
                ServiceContainer store = DiContainerHolder.getStore(diContainerHolder);
                // Linear scan for the first instance assignable to AuthSession2; a subclass
                // instance matches too, if several match the earliest in iteration order wins, and
                // an empty list leaves candidate null.
                Iterator it = ServiceContainer.getInstances(store).iterator();
                Object candidate;
                while (true) {
                    if (!it.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = it.next();
                    if (candidate instanceof AuthSession2) {
                        break;
                    }
                }
                if (candidate == null) {
                    // Only reached when no cached instance exists; the factory map is keyed by the
                    // exact Kotlin class object, so a factory registered under a supertype or
                    // subtype key is not found here.
                    LinkedHashMap factories = ServiceContainer.getFactories(store);
                    Function0 function0 = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AuthSession2.class));
                    // A missing factory and a factory that returns null are handled the same way
                    // and both throw; an exception thrown by the factory itself also goes to the
                    // catch below.
                    if (function0 == null || (candidate = function0.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthSession2.class).getQualifiedName()));
                    }
                    // Caches the new object in the store's instance list, so the next request for
                    // this type is met by the scan above without calling the factory again.
                    ServiceContainer.getInstances(store).add(candidate);
                }
                // A factory result of another type becomes a ResolutionException here instead of a
                // ClassCastException at the later cast.
                authSessionResult = candidate instanceof AuthSession2 ? candidate : null;
                if (authSessionResult == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthSession2.class).getQualifiedName()));
                }
            } catch (Throwable th) {
                ResultCompanion resultCompanion = ResultValue.Companion;
                // Every throwable from the store attempt, including ResolutionException, is kept
                // as a Kotlin Result failure instead of propagating, which is what lets the scope
                // fallback run.
                authSessionResult = new Failure(th);
            }
            // Example: the store holds no AuthSession2 and has no factory for it, so the
            // ResolutionException above becomes a Failure, exceptionOrNull returns it, and the
            // lookup is retried in the scope; if the scope holds one, that instance is used and
            // the store error is dropped.
            if (ResultValue.exceptionOrNull(authSessionResult) != null) {
                // The holder is passed as both arguments; the scope goes through the same scan,
                // factory and cache steps, but with no catch, so failures here leave the method.
                ServiceContainer scope = ServiceResolver6.resolveScope(diContainerHolder, diContainerHolder);
                Iterator it = ServiceContainer.getInstances(scope).iterator();
                Object candidate;
                while (true) {
                    if (!it.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = it.next();
                    if (candidate instanceof AuthSession2) {
                        break;
                    }
                }
                if (candidate == null) {
                    Function0 function0 = (Function0) ServiceContainer.getFactories(scope).get(Reflection.getOrCreateKotlinClass(AuthSession2.class));
                    if (function0 == null || (candidate = function0.invoke()) == null) {
                        // Unlike the store branch, this message comes from
                        // ClassNameHelper.getClassName rather than describeMissing, so the
                        // exception shows which of the two sources failed.
                        throw new ResolutionException(ClassNameHelper.getClassName(AuthSession2.class));
                    }
                    // Caches into the scope's instance list, not the store's, so a later request
                    // still misses the store and reaches the scope again.
                    ServiceContainer.getInstances(scope).add(candidate);
                }
                authSessionResult = candidate instanceof AuthSession2 ? candidate : null;
                if (authSessionResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AuthSession2.class));
                }
            } else {
                // On this branch authSessionResult holds the instance itself, so throwOnFailure
                // returns without throwing; a Failure value cannot reach here because the if above
                // handles it.
                ResultKt.throwOnFailure(authSessionResult);
            }
            // Both branches leave only a value that passed the instanceof check, so this cast
            // cannot fail.
            AuthSession2 authSession = (AuthSession2) authSessionResult;
            DiContainerHolder diContainerHolder2 = this.container;
            // Resolved only after AuthSession2 succeeded; if this lookup fails, an AuthSession2
            // created above stays cached in its list.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(ElkScreenManager.class), "DI CONTAINER", null, 12);
            Object screenManagerResult;
            try {
                ResultCompanion resultCompanion = ResultValue.Companion;
                ServiceContainer store = DiContainerHolder.getStore(diContainerHolder2);
                Iterator it = ServiceContainer.getInstances(store).iterator();
                Object candidate;
                while (true) {
                    if (!it.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = it.next();
                    if (candidate instanceof ElkScreenManager) {
                        break;
                    }
                }
                if (candidate == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(store);
                    Function0 function0 = (Function0) factories.get(Reflection.getOrCreateKotlinClass(ElkScreenManager.class));
                    // Same rules as the AuthSession2 lookup: a missing factory or a null result
                    // throws and sends control to the scope fallback.
                    if (function0 == null || (candidate = function0.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ElkScreenManager.class).getQualifiedName()));
                    }
                    ServiceContainer.getInstances(store).add(candidate);
                }
                screenManagerResult = candidate instanceof ElkScreenManager ? candidate : null;
                if (screenManagerResult == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ElkScreenManager.class).getQualifiedName()));
                }
            } catch (Throwable th) {
                ResultCompanion resultCompanion = ResultValue.Companion;
                screenManagerResult = new Failure(th);
            }
            if (ResultValue.exceptionOrNull(screenManagerResult) != null) {
                // resolveScope is called again for each dependency, so each type's fallback uses
                // whatever scope it returns at that moment.
                ServiceContainer scope = ServiceResolver6.resolveScope(diContainerHolder2, diContainerHolder2);
                Iterator it = ServiceContainer.getInstances(scope).iterator();
                Object candidate;
                while (true) {
                    if (!it.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = it.next();
                    if (candidate instanceof ElkScreenManager) {
                        break;
                    }
                }
                if (candidate == null) {
                    Function0 function0 = (Function0) ServiceContainer.getFactories(scope).get(Reflection.getOrCreateKotlinClass(ElkScreenManager.class));
                    if (function0 == null || (candidate = function0.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(ElkScreenManager.class));
                    }
                    ServiceContainer.getInstances(scope).add(candidate);
                }
                screenManagerResult = candidate instanceof ElkScreenManager ? candidate : null;
                if (screenManagerResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(ElkScreenManager.class));
                }
            } else {
                ResultKt.throwOnFailure(screenManagerResult);
            }
            ElkScreenManager screenManager = (ElkScreenManager) screenManagerResult;
            DiContainerHolder diContainerHolder3 = this.container;
            // StoreHolder follows the same store-then-scope sequence.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(StoreHolder.class), "DI CONTAINER", null, 12);
            Object storeHolderResult;
            try {
                ResultCompanion resultCompanion = ResultValue.Companion;
                ServiceContainer store = DiContainerHolder.getStore(diContainerHolder3);
                Iterator it = ServiceContainer.getInstances(store).iterator();
                Object candidate;
                while (true) {
                    if (!it.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = it.next();
                    if (candidate instanceof StoreHolder) {
                        break;
                    }
                }
                if (candidate == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(store);
                    Function0 function0 = (Function0) factories.get(Reflection.getOrCreateKotlinClass(StoreHolder.class));
                    if (function0 == null || (candidate = function0.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(StoreHolder.class).getQualifiedName()));
                    }
                    ServiceContainer.getInstances(store).add(candidate);
                }
                storeHolderResult = candidate instanceof StoreHolder ? candidate : null;
                if (storeHolderResult == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(StoreHolder.class).getQualifiedName()));
                }
            } catch (Throwable th) {
                ResultCompanion resultCompanion = ResultValue.Companion;
                storeHolderResult = new Failure(th);
            }
            if (ResultValue.exceptionOrNull(storeHolderResult) != null) {
                ServiceContainer scope = ServiceResolver6.resolveScope(diContainerHolder3, diContainerHolder3);
                Iterator it = ServiceContainer.getInstances(scope).iterator();
                Object candidate;
                while (true) {
                    if (!it.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = it.next();
                    if (candidate instanceof StoreHolder) {
                        break;
                    }
                }
                if (candidate == null) {
                    Function0 function0 = (Function0) ServiceContainer.getFactories(scope).get(Reflection.getOrCreateKotlinClass(StoreHolder.class));
                    if (function0 == null || (candidate = function0.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(StoreHolder.class));
                    }
                    ServiceContainer.getInstances(scope).add(candidate);
                }
                storeHolderResult = candidate instanceof StoreHolder ? candidate : null;
                if (storeHolderResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(StoreHolder.class));
                }
            } else {
                ResultKt.throwOnFailure(storeHolderResult);
            }
            StoreHolder storeHolder = (StoreHolder) storeHolderResult;
            DiContainerHolder diContainerHolder4 = this.container;
            // If both sources fail for ComponentHolder2, the ResolutionException names
            // ComponentHolder2 and the AppScopeHolder lookup below never runs.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(ComponentHolder2.class), "DI CONTAINER", null, 12);
            Object componentHolderResult;
            try {
                ResultCompanion resultCompanion = ResultValue.Companion;
                ServiceContainer store = DiContainerHolder.getStore(diContainerHolder4);
                Iterator it = ServiceContainer.getInstances(store).iterator();
                Object candidate;
                while (true) {
                    if (!it.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = it.next();
                    if (candidate instanceof ComponentHolder2) {
                        break;
                    }
                }
                if (candidate == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(store);
                    Function0 function0 = (Function0) factories.get(Reflection.getOrCreateKotlinClass(ComponentHolder2.class));
                    if (function0 == null || (candidate = function0.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ComponentHolder2.class).getQualifiedName()));
                    }
                    // Factory results are appended, never replaced; the list can hold several
                    // objects, and the scan keeps returning the earliest match.
                    ServiceContainer.getInstances(store).add(candidate);
                }
                componentHolderResult = candidate instanceof ComponentHolder2 ? candidate : null;
                if (componentHolderResult == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ComponentHolder2.class).getQualifiedName()));
                }
            } catch (Throwable th) {
                ResultCompanion resultCompanion = ResultValue.Companion;
                componentHolderResult = new Failure(th);
            }
            if (ResultValue.exceptionOrNull(componentHolderResult) != null) {
                ServiceContainer scope = ServiceResolver6.resolveScope(diContainerHolder4, diContainerHolder4);
                Iterator it = ServiceContainer.getInstances(scope).iterator();
                Object candidate;
                while (true) {
                    if (!it.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = it.next();
                    if (candidate instanceof ComponentHolder2) {
                        break;
                    }
                }
                if (candidate == null) {
                    Function0 function0 = (Function0) ServiceContainer.getFactories(scope).get(Reflection.getOrCreateKotlinClass(ComponentHolder2.class));
                    if (function0 == null || (candidate = function0.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(ComponentHolder2.class));
                    }
                    ServiceContainer.getInstances(scope).add(candidate);
                }
                componentHolderResult = candidate instanceof ComponentHolder2 ? candidate : null;
                if (componentHolderResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(ComponentHolder2.class));
                }
            } else {
                ResultKt.throwOnFailure(componentHolderResult);
            }
            ComponentHolder2 componentHolder = (ComponentHolder2) componentHolderResult;
            DiContainerHolder diContainerHolder5 = this.container;
            // Reaching this last lookup means the first four dependencies were resolved from a
            // store or a scope.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(AppScopeHolder.class), "DI CONTAINER", null, 12);
            Object appScopeResult;
            try {
                ResultCompanion resultCompanion = ResultValue.Companion;
                ServiceContainer store = DiContainerHolder.getStore(diContainerHolder5);
                Iterator it = ServiceContainer.getInstances(store).iterator();
                Object candidate;
                while (true) {
                    if (!it.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = it.next();
                    if (candidate instanceof AppScopeHolder) {
                        break;
                    }
                }
                if (candidate == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(store);
                    Function0 function0 = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AppScopeHolder.class));
                    if (function0 == null || (candidate = function0.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AppScopeHolder.class).getQualifiedName()));
                    }
                    ServiceContainer.getInstances(store).add(candidate);
                }
                appScopeResult = candidate instanceof AppScopeHolder ? candidate : null;
                if (appScopeResult == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AppScopeHolder.class).getQualifiedName()));
                }
            } catch (Throwable th) {
                ResultCompanion resultCompanion = ResultValue.Companion;
                appScopeResult = new Failure(th);
            }
            // Scope fallback for AppScopeHolder, identical to the earlier ones.
            if (ResultValue.exceptionOrNull(appScopeResult) != null) {
                ServiceContainer scope = ServiceResolver6.resolveScope(diContainerHolder5, diContainerHolder5);
                Iterator it = ServiceContainer.getInstances(scope).iterator();
                Object candidate;
                while (true) {
                    if (!it.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = it.next();
                    if (candidate instanceof AppScopeHolder) {
                        break;
                    }
                }
                if (candidate == null) {
                    Function0 function0 = (Function0) ServiceContainer.getFactories(scope).get(Reflection.getOrCreateKotlinClass(AppScopeHolder.class));
                    if (function0 == null || (candidate = function0.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(AppScopeHolder.class));
                    }
                    ServiceContainer.getInstances(scope).add(candidate);
                }
                appScopeResult = candidate instanceof AppScopeHolder ? candidate : null;
                if (appScopeResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AppScopeHolder.class));
                }
            } else {
                ResultKt.throwOnFailure(appScopeResult);
            }
            AppScopeHolder appScopeHolder = (AppScopeHolder) appScopeResult;
            // Arguments are passed in resolution order; reordering the lookups would change which
            // missing dependency is reported first, not the constructor call.
            return new ElkVisibilityController(authSession, screenManager, storeHolder, componentHolder, appScopeHolder);
        } catch (Throwable thrown) {
            // Rethrows whatever escaped, whether a ResolutionException, a factory's exception or
            // an error from resolveScope, as the same unwrapped object; the throw keyword only
            // satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check runs and the original throwable is
        // thrown, even a checked one that invoke does not declare.
        throw (T) thrown;
    }
}
