/*
 * Resolves AppScopeHolder from the holder that DiContainerLocator returns and gives it back as the
 * result of invoke. The lookup scans the holder's store, then calls a factory registered under the
 * class and stores its result. If that throws, the same search runs in the container from
 * ServiceResolver6.resolveScope, and errors there leave invoke.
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

public final class GlobalDependencyProvider extends Lambda implements Function0 {
    /**
     * Shared function object; it keeps no state, so one instance serves every caller.
     */
    public static final GlobalDependencyProvider instance = new GlobalDependencyProvider();

    public GlobalDependencyProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
            // The holder is fetched on each invoke, so the result follows whatever
            // DiContainerLocator returns at call time.
            DiContainerHolder diContainerHolder = DiContainerLocator.getHolder();
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(AppScopeHolder.class), "DI CONTAINER", null, 12);
            Object failure = null;
            try {
                ResultCompanion resultCompanion = ResultValue.Companion;
                ServiceContainer serviceContainer = DiContainerHolder.getStore(diContainerHolder);
                // The first stored element that is an AppScopeHolder is returned; the factory is
                // consulted only when none exists.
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
                    // A missing factory and a factory returning null both raise
                    // ResolutionException, which is caught below and turned into a Failure.
                    if (function0 == null || (next = function0.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AppScopeHolder.class).getClassName()));
                    }
                    // Storing the new object means later requests in this store reuse it without
                    // calling the factory.
                    ServiceContainer.getInstances(serviceContainer).add(next);
                }
                // Only a factory result of another type can fail this check.
                AppScopeHolder appScopeHolder3 = next instanceof AppScopeHolder ? (AppScopeHolder) next : null;
                if (appScopeHolder3 == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AppScopeHolder.class).getClassName()));
                }
                failure = appScopeHolder3;
            } catch (Throwable th) {
                ResultCompanion resultCompanion2 = ResultValue.Companion;
                failure = new Failure(th);
            }
            // Any throwable from the first attempt, including one from the factory, leads here,
            // and the throwable itself is dropped.
            if (ResultValue.exceptionOrNull(failure) != null) {
                // Fall back to the container resolved for the scope
                ServiceContainer serviceContainer2 = ServiceResolver6.resolveScope(diContainerHolder, diContainerHolder);
                Iterator it2 = ServiceContainer.getInstances(serviceContainer2).iterator();
                Object obj = null;
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    Object next3 = it2.next();
                    if (next3 instanceof AppScopeHolder) {
                        obj = next3;
                        break;
                    }
                }
                if (obj == null) {
                    Function0 function02 = (Function0) ServiceContainer.getFactories(serviceContainer2).get(Reflection.getOrCreateKotlinClass(AppScopeHolder.class));
                    if (function02 == null || (obj = function02.invoke()) == null) {
                        // Uses the plain class name from ClassNameHelper. Unlike in the first
                        // attempt, this exception is not caught and propagates to the caller.
                        throw new ResolutionException(ClassNameHelper.getClassName(AppScopeHolder.class));
                    }
                    ServiceContainer.getInstances(serviceContainer2).add(obj);
                }
                AppScopeHolder appScopeHolder5 = obj instanceof AppScopeHolder ? (AppScopeHolder) obj : null;
                if (appScopeHolder5 == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AppScopeHolder.class));
                }
                return appScopeHolder5;
            } else {
                // No exception was recorded on this branch, so throwOnFailure passes and the
                // resolved AppScopeHolder is returned as is.
                ResultKt.throwOnFailure(failure);
                return failure;
            }
    }
}
