/*
 * Builds an ElkApiClient from three dependencies resolved in a fixed order: Wrapper, then
 * ActionHandler2, then AuthSession2. Each is resolved on its own with the same two attempts: first
 * the holder's own store, then, only if that attempt throws, the store returned by
 * ServiceResolver6.resolveScope. An attempt returns the first cached instance of the type or runs
 * the factory registered under its KClass and caches the result. A failure in both stores for one
 * dependency throws out of invoke before the later dependencies are looked up, while instances
 * already created stay cached.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import unnamed.CommonUtils;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.ResultKt;
import kotlin.jvm.internal.Lambda;
import unnamed.ResultCompanion;
import kotlin.Result.Failure;
import unnamed.ResultValue;

public final class TripleResolver extends Lambda implements Function0 {
    public final DiContainerHolder container;

    public TripleResolver(DiContainerHolder container) {
        super(0);
        this.container = container;
    }

    // Each dependency is looked up in the holder's own container first and,
    // if that fails, in the container resolved for the holder.
    @Override
    public final ElkApiClient invoke() {
        Object obj;
        Object obj2;
        Object obj3;
        DiContainerHolder container = this.container;
        kotlin.reflect.KClass b = Reflection.getOrCreateKotlinClass(Wrapper.class);
        // Logs the Wrapper request on each call, before any lookup and whether or not the instance
        // is cached.
        CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", b, "DI CONTAINER", null, 12);
        try {
            ResultCompanion resultCompanion = ResultValue.Companion;
            ServiceContainer store = DiContainerHolder.getStore(container);
            Iterator it = ServiceContainer.getInstances(store).iterator();
            Object found;
            // Linear scan in insertion order; the first Wrapper found wins, even if several are
            // cached.
            while (true) {
                if (!it.hasNext()) {
                    found = null;
                    break;
                }
                found = it.next();
                if (found instanceof Wrapper) {
                    break;
                }
            }
            if (found == null) {
                LinkedHashMap factories = ServiceContainer.getFactories(store);
                Function0 function0 = (Function0) factories.get(Reflection.getOrCreateKotlinClass(Wrapper.class));
                // A missing factory and a factory returning null are treated alike: both throw and
                // end the first attempt.
                if (function0 == null || (found = function0.invoke()) == null) {
                    throw new ResolutionException(ServiceContainer.noDefinitionMessage(Reflection.getOrCreateKotlinClass(Wrapper.class).getQualifiedName()));
                }
                // Caching here means a later invoke finds this Wrapper by scan and does not run
                // its factory again.
                ServiceContainer.getInstances(store).add(found);
            }
            obj = (Wrapper) (found instanceof Wrapper ? found : null);
            if (obj == null) {
                throw new ResolutionException(ServiceContainer.noDefinitionMessage(Reflection.getOrCreateKotlinClass(Wrapper.class).getQualifiedName()));
            }
        } catch (Throwable th) {
            ResultCompanion resultCompanion2 = ResultValue.Companion;
            // Any Throwable, including one raised inside the factory, is captured as a failure
            // value so that the fallback can run instead of the exception escaping.
            obj = new Failure(th);
        }
        if (ResultValue.exceptionOrNull(obj) != null) {
            // Example: if the holder's store lacks both a Wrapper and its factory, but the
            // resolved store has a factory, that factory runs here and its result is cached in the
            // resolved store.
            ServiceContainer store = ServiceResolver6.resolveScope(container, container);
            Iterator it = ServiceContainer.getInstances(store).iterator();
            Object found;
            while (true) {
                if (!it.hasNext()) {
                    found = null;
                    break;
                }
                found = it.next();
                if (found instanceof Wrapper) {
                    break;
                }
            }
            if (found == null) {
                Function0 function0 = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(Wrapper.class));
                if (function0 == null || (found = function0.invoke()) == null) {
                    // Errors in the fallback attempt are not caught; this one stops invoke before
                    // ActionHandler2 or AuthSession2 are requested.
                    throw new ResolutionException(ClassNameHelper.getClassName(Wrapper.class));
                }
                ServiceContainer.getInstances(store).add(found);
            }
            obj = (Wrapper) (found instanceof Wrapper ? found : null);
            if (obj == null) {
                throw new ResolutionException(ClassNameHelper.getClassName(Wrapper.class));
            }
        } else {
            // Reached only when the first attempt succeeded, so this call does not throw.
            ResultKt.throwOnFailure(obj);
        }
        Wrapper wrapper = (Wrapper) obj;
        DiContainerHolder container2 = this.container;
        // The ActionHandler2 lookup starts fresh from the same holder, so its first attempt again
        // uses the holder's own store, regardless of where Wrapper was found.
        CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(ActionHandler2.class), "DI CONTAINER", null, 12);
        try {
            ResultCompanion resultCompanion3 = ResultValue.Companion;
            ServiceContainer store2 = DiContainerHolder.getStore(container2);
            Iterator it2 = ServiceContainer.getInstances(store2).iterator();
            Object found2;
            while (true) {
                if (!it2.hasNext()) {
                    found2 = null;
                    break;
                }
                found2 = it2.next();
                // Picks the first ActionHandler2 in the store's instance list.
                if (found2 instanceof ActionHandler2) {
                    break;
                }
            }
            if (found2 == null) {
                LinkedHashMap factories2 = ServiceContainer.getFactories(store2);
                Function0 function02 = (Function0) factories2.get(Reflection.getOrCreateKotlinClass(ActionHandler2.class));
                // No factory, or a factory that returns null, throws and moves this lookup to the
                // fallback store.
                if (function02 == null || (found2 = function02.invoke()) == null) {
                    throw new ResolutionException(ServiceContainer.noDefinitionMessage(Reflection.getOrCreateKotlinClass(ActionHandler2.class).getQualifiedName()));
                }
                // The new instance is cached in the holder's store, so it outlives a later failure
                // of the AuthSession2 lookup.
                ServiceContainer.getInstances(store2).add(found2);
            }
            obj2 = (ActionHandler2) (found2 instanceof ActionHandler2 ? found2 : null);
            if (obj2 == null) {
                throw new ResolutionException(ServiceContainer.noDefinitionMessage(Reflection.getOrCreateKotlinClass(ActionHandler2.class).getQualifiedName()));
            }
        } catch (Throwable th2) {
            ResultCompanion resultCompanion4 = ResultValue.Companion;
            // Captures any failure, including one thrown by getStore or the factory, so the
            // fallback attempt below decides the outcome.
            obj2 = new Failure(th2);
        }
        if (ResultValue.exceptionOrNull(obj2) != null) {
            // Example: Wrapper came from the holder's store, but ActionHandler2 is registered only
            // in the resolved store; the first attempt throws and this attempt resolves it there.
            ServiceContainer store2 = ServiceResolver6.resolveScope(container2, container2);
            Iterator it2 = ServiceContainer.getInstances(store2).iterator();
            Object found2;
            while (true) {
                if (!it2.hasNext()) {
                    found2 = null;
                    break;
                }
                found2 = it2.next();
                if (found2 instanceof ActionHandler2) {
                    break;
                }
            }
            if (found2 == null) {
                Function0 function02 = (Function0) ServiceContainer.getFactories(store2).get(Reflection.getOrCreateKotlinClass(ActionHandler2.class));
                if (function02 == null || (found2 = function02.invoke()) == null) {
                    // Thrown out of invoke uncaught; the Wrapper resolved above stays cached in
                    // whichever store produced it.
                    throw new ResolutionException(ClassNameHelper.getClassName(ActionHandler2.class));
                }
                ServiceContainer.getInstances(store2).add(found2);
            }
            obj2 = (ActionHandler2) (found2 instanceof ActionHandler2 ? found2 : null);
            if (obj2 == null) {
                throw new ResolutionException(ClassNameHelper.getClassName(ActionHandler2.class));
            }
        } else {
            // Runs only on success, so it returns without throwing.
            ResultKt.throwOnFailure(obj2);
        }
        ActionHandler2 pVar = (ActionHandler2) obj2;
        DiContainerHolder container3 = this.container;
        // The third lookup again starts from the holder's own store and logs the AuthSession2
        // request first.
        CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(AuthSession2.class), "DI CONTAINER", null, 12);
        try {
            ResultCompanion resultCompanion5 = ResultValue.Companion;
            ServiceContainer store3 = DiContainerHolder.getStore(container3);
            Iterator it3 = ServiceContainer.getInstances(store3).iterator();
            Object found3;
            while (true) {
                if (!it3.hasNext()) {
                    found3 = null;
                    break;
                }
                found3 = it3.next();
                // Returns the earliest cached AuthSession2; this is the same instance that
                // SingleProvider would find in the same store.
                if (found3 instanceof AuthSession2) {
                    break;
                }
            }
            if (found3 == null) {
                LinkedHashMap factories3 = ServiceContainer.getFactories(store3);
                Function0 function03 = (Function0) factories3.get(Reflection.getOrCreateKotlinClass(AuthSession2.class));
                // Missing factory or a null result ends the first attempt with a
                // ResolutionException.
                if (function03 == null || (found3 = function03.invoke()) == null) {
                    throw new ResolutionException(ServiceContainer.noDefinitionMessage(Reflection.getOrCreateKotlinClass(AuthSession2.class).getQualifiedName()));
                }
                // Caches the new session so that later resolutions from this store reuse it.
                ServiceContainer.getInstances(store3).add(found3);
            }
            obj3 = (AuthSession2) (found3 instanceof AuthSession2 ? found3 : null);
            if (obj3 == null) {
                throw new ResolutionException(ServiceContainer.noDefinitionMessage(Reflection.getOrCreateKotlinClass(AuthSession2.class).getQualifiedName()));
            }
        } catch (Throwable th3) {
            ResultCompanion resultCompanion6 = ResultValue.Companion;
            // Keeps any Throwable as a failure value so that the fallback store is tried.
            obj3 = new Failure(th3);
        }
        if (ResultValue.exceptionOrNull(obj3) != null) {
            // Example: if the holder's store has no session and no factory, a session cached
            // earlier in the resolved store is returned here without running any factory.
            ServiceContainer store3 = ServiceResolver6.resolveScope(container3, container3);
            Iterator it3 = ServiceContainer.getInstances(store3).iterator();
            Object found3;
            while (true) {
                if (!it3.hasNext()) {
                    found3 = null;
                    break;
                }
                found3 = it3.next();
                if (found3 instanceof AuthSession2) {
                    break;
                }
            }
            if (found3 == null) {
                Function0 function03 = (Function0) ServiceContainer.getFactories(store3).get(Reflection.getOrCreateKotlinClass(AuthSession2.class));
                if (function03 == null || (found3 = function03.invoke()) == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AuthSession2.class));
                }
                ServiceContainer.getInstances(store3).add(found3);
            }
            obj3 = (AuthSession2) (found3 instanceof AuthSession2 ? found3 : null);
            if (obj3 == null) {
                // An exception thrown here leaves the Wrapper and ActionHandler2 instances cached,
                // but no client is built.
                throw new ResolutionException(ClassNameHelper.getClassName(AuthSession2.class));
            }
        } else {
            // Reached only after a successful first attempt, so it does not throw.
            ResultKt.throwOnFailure(obj3);
        }
        AuthSession2 session = (AuthSession2) obj3;
        // The client receives the three dependencies in resolution order: Wrapper, ActionHandler2,
        // AuthSession2.
        return new ElkApiClient(wrapper, pVar, session);
    }
}
