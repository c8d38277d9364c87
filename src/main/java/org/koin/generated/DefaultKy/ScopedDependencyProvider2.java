/*
 * Builds a ConfigRamStore around an AppScopeHolder resolved from the captured scope. Resolution
 * scans the scope's store, then uses a factory registered under the class and stores its product.
 * If that throws, the same search runs in the container from ServiceResolver6.resolveScope, and
 * errors there propagate out of invoke.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.ReflectionFactory;
import unnamed.CommonUtils;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import unnamed.ResultCompanion;
import kotlin.ResultKt;
import unnamed.ResultValue;

public final class ScopedDependencyProvider2 extends Lambda implements Function0 {
    /**
     * Scope whose store is tried first; it is passed twice to resolveScope for the fallback.
     */
    public final DiContainerHolder scope;

    public ScopedDependencyProvider2(DiContainerHolder scope) {
        super(0);
        this.scope = scope;
    }

    @Override
    public final ConfigRamStore invoke() {
        AppScopeHolder appScopeHolder;

            DiContainerHolder diContainerHolder = this.scope;
            // Logged under "DI CONTAINER" before the lookup, whether or not the lookup then
            // succeeds.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(AppScopeHolder.class), "DI CONTAINER", null, 12);
            // Holds the AppScopeHolder on success, or a Failure wrapping the caught throwable.
            Object failure = null;
            try {

                ResultCompanion resultCompanion = ResultValue.Companion;
                ServiceContainer serviceContainer = DiContainerHolder.getStore(diContainerHolder);
                Iterator it = ServiceContainer.getInstances(serviceContainer).iterator();
                Object next;
                while (true) {
                    if (!it.hasNext()) {
                        next = null;
                        break;
                    }
                    next = it.next();
                    if (next instanceof AppScopeHolder) {
                        break;
                    }
                }
                if (next == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(serviceContainer);
                    Function0 function0 = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AppScopeHolder.class));
                    // Having no factory, or a factory that returns null, raises
                    // ResolutionException with the describeMissing message. The catch below
                    // records it instead of throwing.
                    if (function0 == null || (next = function0.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AppScopeHolder.class).getClassName()));
                    }
                    // Caches the new instance in the store so the next scan finds it.
                    ServiceContainer.getInstances(serviceContainer).add(next);
                }
                AppScopeHolder appScopeHolder2 = next instanceof AppScopeHolder ? (AppScopeHolder) next : null;
                if (appScopeHolder2 == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AppScopeHolder.class).getClassName()));
                }
                failure = appScopeHolder2;
            } catch (Throwable th) {
                ResultCompanion resultCompanion2 = ResultValue.Companion;
                // Catching Throwable routes every error of the first attempt to the fallback and
                // discards the error.
                failure = new Failure(th);
            }
            // Example: when the store has neither an AppScopeHolder nor a factory for it, the
            // object comes from the resolveScope container, which keeps it in its own instances
            // list.
            if (ResultValue.exceptionOrNull(failure) != null) {
                // Fall back to the container resolved for the scope
                ServiceContainer serviceContainer2 = ServiceResolver6.resolveScope(diContainerHolder, diContainerHolder);
                Iterator it2 = ServiceContainer.getInstances(serviceContainer2).iterator();
                Object obj3 = null;
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    Object next3 = it2.next();
                    if (next3 instanceof AppScopeHolder) {
                        obj3 = next3;
                        break;
                    }
                }
                if (obj3 == null) {
                    Function0 function02 = (Function0) ServiceContainer.getFactories(serviceContainer2).get(Reflection.getOrCreateKotlinClass(AppScopeHolder.class));
                    if (function02 == null || (obj3 = function02.invoke()) == null) {
                        // Unlike in the first attempt, this ResolutionException is not caught and
                        // carries only the class name from ClassNameHelper.
                        throw new ResolutionException(ClassNameHelper.getClassName(AppScopeHolder.class));
                    }
                    ServiceContainer.getInstances(serviceContainer2).add(obj3);
                }
                AppScopeHolder appScopeHolder6 = obj3 instanceof AppScopeHolder ? (AppScopeHolder) obj3 : null;
                if (appScopeHolder6 == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AppScopeHolder.class));
                }
                failure = appScopeHolder6;
            } else {
                // Reached only when no exception was recorded, so throwOnFailure passes silently.
                ResultKt.throwOnFailure(failure);
            }
            appScopeHolder = (AppScopeHolder) failure;

            // A new ConfigRamStore is created on every invoke, while the AppScopeHolder inside it
            // is the instance held by the container.
            return new ConfigRamStore(appScopeHolder);
    }
}
