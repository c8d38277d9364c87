/*
 * Resolves a ScopeOwner and wraps it in a new ScopeOwnerClient. The first attempt uses the
 * holder's own store. Only if that attempt throws does a second attempt run against the store from
 * ServiceResolver6.resolveScope. Each attempt returns the first cached ScopeOwner, or else runs
 * the factory registered under its KClass and adds the result to that store's instances.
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

public final class SingleResolver extends Lambda implements Function0 {
    public final DiContainerHolder container;

    public SingleResolver(DiContainerHolder container) {
        super(0);
        this.container = container;
    }

    // The dependency is looked up in the holder's own container first and,
    // if that fails, in the container resolved for the holder.
    @Override
    public final ScopeOwnerClient invoke() {
        Object obj;
        DiContainerHolder container = this.container;
        kotlin.reflect.KClass b = Reflection.getOrCreateKotlinClass(ScopeOwner.class);
        // Logs the requested class on each call before any lookup, whether or not the instance is
        // cached.
        CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", b, "DI CONTAINER", null, 12);
        try {
            ResultCompanion resultCompanion = ResultValue.Companion;
            ServiceContainer store = DiContainerHolder.getStore(container);
            Iterator it = ServiceContainer.getInstances(store).iterator();
            Object found;
            while (true) {
                if (!it.hasNext()) {
                    found = null;
                    break;
                }
                found = it.next();
                // Stops at the first ScopeOwner in insertion order; later matching instances are
                // never reached.
                if (found instanceof ScopeOwner) {
                    break;
                }
            }
            if (found == null) {
                LinkedHashMap factories = ServiceContainer.getFactories(store);
                Function0 function0 = (Function0) factories.get(Reflection.getOrCreateKotlinClass(ScopeOwner.class));
                // Both a missing factory and a null result from the factory throw, ending the
                // first attempt.
                if (function0 == null || (found = function0.invoke()) == null) {
                    throw new ResolutionException(ServiceContainer.noDefinitionMessage(Reflection.getOrCreateKotlinClass(ScopeOwner.class).getQualifiedName()));
                }
                // Once added, the instance is found by the scan on later calls and the factory is
                // not run again for this store.
                ServiceContainer.getInstances(store).add(found);
            }
            obj = (ScopeOwner) (found instanceof ScopeOwner ? found : null);
            if (obj == null) {
                throw new ResolutionException(ServiceContainer.noDefinitionMessage(Reflection.getOrCreateKotlinClass(ScopeOwner.class).getQualifiedName()));
            }
        } catch (Throwable th) {
            ResultCompanion resultCompanion2 = ResultValue.Companion;
            // Catching Throwable means any failure, even one thrown by the factory or by getStore,
            // sends resolution to the fallback store.
            obj = new Failure(th);
        }
        if (ResultValue.exceptionOrNull(obj) != null) {
            // Runs only when the first attempt failed; example: with no ScopeOwner in the holder's
            // store and a factory in the resolved store, the factory runs here and its result is
            // cached there.
            ServiceContainer store = ServiceResolver6.resolveScope(container, container);
            Iterator it = ServiceContainer.getInstances(store).iterator();
            Object found;
            while (true) {
                if (!it.hasNext()) {
                    found = null;
                    break;
                }
                found = it.next();
                if (found instanceof ScopeOwner) {
                    break;
                }
            }
            if (found == null) {
                Function0 function0 = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(ScopeOwner.class));
                if (function0 == null || (found = function0.invoke()) == null) {
                    // Exceptions from this attempt are not caught and reach the caller; the
                    // message comes from ClassNameHelper rather than noDefinitionMessage.
                    throw new ResolutionException(ClassNameHelper.getClassName(ScopeOwner.class));
                }
                ServiceContainer.getInstances(store).add(found);
            }
            obj = (ScopeOwner) (found instanceof ScopeOwner ? found : null);
            if (obj == null) {
                throw new ResolutionException(ClassNameHelper.getClassName(ScopeOwner.class));
            }
        } else {
            // Reached only when the first attempt succeeded, so this does not throw.
            ResultKt.throwOnFailure(obj);
        }
        ScopeOwner scopeOwner = (ScopeOwner) obj;
        return new ScopeOwnerClient(scopeOwner);
    }
}
