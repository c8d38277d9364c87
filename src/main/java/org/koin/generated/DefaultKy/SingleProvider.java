/*
 * Resolves an AuthSession2 and wraps it in a new ScopeHolder2. Two passes run the same steps:
 * first against the holder's own store, then, only if that pass throws, against the store from
 * ServiceResolver6.resolveScope. Each pass returns the first cached instance of the type, or runs
 * the factory registered under its KClass and caches the result. Errors in the second pass are not
 * caught.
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

public final class SingleProvider extends Lambda implements Function0 {
    public final DiContainerHolder container;

    public SingleProvider(DiContainerHolder container) {
        super(0);
        this.container = container;
    }

    // The dependency is looked up in the holder's own container first and,
    // if that fails, in the container resolved for the holder.
    @Override
    public final ScopeHolder2 invoke() {
        Object obj;
        DiContainerHolder container = this.container;
        kotlin.reflect.KClass b = Reflection.getOrCreateKotlinClass(AuthSession2.class);
        // Logs the requested class under the DI CONTAINER tag on every call, even when an instance
        // is already cached.
        CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", b, "DI CONTAINER", null, 12);
        try {
            ResultCompanion resultCompanion = ResultValue.Companion;
            ServiceContainer store = DiContainerHolder.getStore(container);
            Iterator it = ServiceContainer.getInstances(store).iterator();
            Object found;
            // Linear scan: the first element that is an AuthSession2 wins, so with two matching
            // instances the one added earlier is returned.
            while (true) {
                if (!it.hasNext()) {
                    found = null;
                    break;
                }
                found = it.next();
                if (found instanceof AuthSession2) {
                    break;
                }
            }
            if (found == null) {
                LinkedHashMap factories = ServiceContainer.getFactories(store);
                Function0 function0 = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AuthSession2.class));
                // A missing factory and a factory that returns null are handled alike and end this
                // pass with a ResolutionException.
                if (function0 == null || (found = function0.invoke()) == null) {
                    throw new ResolutionException(ServiceContainer.noDefinitionMessage(Reflection.getOrCreateKotlinClass(AuthSession2.class).getQualifiedName()));
                }
                // Caching the new instance lets the next call find it in the scan instead of
                // running the factory again.
                ServiceContainer.getInstances(store).add(found);
            }
            obj = (AuthSession2) (found instanceof AuthSession2 ? found : null);
            if (obj == null) {
                throw new ResolutionException(ServiceContainer.noDefinitionMessage(Reflection.getOrCreateKotlinClass(AuthSession2.class).getQualifiedName()));
            }
        } catch (Throwable th) {
            ResultCompanion resultCompanion2 = ResultValue.Companion;
            // Any Throwable from this pass, including one raised inside the factory, is kept as a
            // failure value so that the fallback below can run.
            obj = new Failure(th);
        }
        if (ResultValue.exceptionOrNull(obj) != null) {
            // Example: the holder's store has neither an instance nor a factory, but the resolved
            // store has a factory; the first pass throws, and this pass runs that factory and
            // caches its result in the resolved store.
            ServiceContainer store = ServiceResolver6.resolveScope(container, container);
            Iterator it = ServiceContainer.getInstances(store).iterator();
            Object found;
            while (true) {
                if (!it.hasNext()) {
                    found = null;
                    break;
                }
                found = it.next();
                if (found instanceof AuthSession2) {
                    break;
                }
            }
            if (found == null) {
                Function0 function0 = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(AuthSession2.class));
                if (function0 == null || (found = function0.invoke()) == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AuthSession2.class));
                }
                ServiceContainer.getInstances(store).add(found);
            }
            obj = (AuthSession2) (found instanceof AuthSession2 ? found : null);
            if (obj == null) {
                throw new ResolutionException(ClassNameHelper.getClassName(AuthSession2.class));
            }
        } else {
            ResultKt.throwOnFailure(obj);
        }
        AuthSession2 settings = (AuthSession2) obj;
        return new ScopeHolder2(settings);
    }
}
