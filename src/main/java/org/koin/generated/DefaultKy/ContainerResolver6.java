/*
 * Lazily resolves an AppScopeHolder from a DI container and wraps it in a new UiStateStore.
 * Resolution first tries the main store held by the DiContainerHolder: an already registered
 * instance of that type wins; otherwise the factory registered under its KClass is invoked and its
 * output is added to the instances list. Any failure there is captured as a Result failure and
 * triggers the same lookup against the scope container from ServiceResolver6.resolveScope.
 * Failures in that second lookup are not caught and propagate to the caller.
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
import kotlin.reflect.KClass;
import unnamed.ResultValue;

public final class ContainerResolver6 extends Lambda implements Function0 {
    public final DiContainerHolder $container;

    public ContainerResolver6(DiContainerHolder diContainerHolder) {
        super(0);
        this.$container = diContainerHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final UiStateStore invoke() {
        Object result;
        DiContainerHolder diContainerHolder = this.$container;
        KClass fClass = Reflection.getOrCreateKotlinClass(AppScopeHolder.class);
        // Each invocation logs the request under the DI CONTAINER tag before any lookup happens.
        CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", fClass, "DI CONTAINER", null, 12);
        try {
            ResultCompanion resultCompanion = ResultValue.Companion;
            ServiceContainer serviceContainer = DiContainerHolder.store(diContainerHolder);
            Iterator it = ServiceContainer.getInstances(serviceContainer).iterator();
            Object obj = null;
            // The linear scan stops at the first instance of the wanted type, so if several are
            // registered the earliest added one is used.
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                Object next = it.next();
                if (next instanceof AppScopeHolder) {
                    obj = next;
                    break;
                }
            }
            result = (AppScopeHolder) obj;
            if (result == null) {
                LinkedHashMap factories = ServiceContainer.getFactories(serviceContainer);
                Function0 function0 = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AppScopeHolder.class));
                if (function0 != null) {
                    obj = function0.invoke();
                }
                // A missing factory and a factory returning null both end here with a
                // ResolutionException, which the catch below turns into a failure result.
                if (obj == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AppScopeHolder.class).getQualifiedName()));
                }
                // The factory output is cached before the type check, so an object of the wrong
                // type stays in the instances list even after the exception below is thrown.
                ServiceContainer.getInstances(serviceContainer).add(obj);
                result = obj instanceof AppScopeHolder ? (AppScopeHolder) obj : null;
                if (result == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AppScopeHolder.class).getQualifiedName()));
                }
            }
        } catch (Throwable e) {
            ResultCompanion resultCompanion2 = ResultValue.Companion;
            result = new Failure(e);
        }
        // Any Throwable from the main store, including the ResolutionExceptions above, lands here
        // and selects the fallback path.
        Throwable exceptionOrNull = ResultValue.exceptionOrNull(result);
        if (exceptionOrNull != null) {
            // Fall back to the scope container when the main one cannot provide the dependency
            ServiceContainer serviceContainer2 = ServiceResolver6.resolveScope(diContainerHolder, diContainerHolder);
            Iterator it2 = ServiceContainer.getInstances(serviceContainer2).iterator();
            Object obj2 = null;
            while (true) {
                if (!it2.hasNext()) {
                    obj2 = null;
                    break;
                }
                Object next2 = it2.next();
                if (next2 instanceof AppScopeHolder) {
                    obj2 = next2;
                    break;
                }
            }
            result = (AppScopeHolder) obj2;
            if (result == null) {
                Function0 function02 = (Function0) ServiceContainer.getFactories(serviceContainer2).get(Reflection.getOrCreateKotlinClass(AppScopeHolder.class));
                Object invoke = function02 != null ? function02.invoke() : null;
                if (invoke == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AppScopeHolder.class));
                }
                ServiceContainer.getInstances(serviceContainer2).add(invoke);
                result = invoke instanceof AppScopeHolder ? (AppScopeHolder) invoke : null;
                if (result == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AppScopeHolder.class));
                }
            }
        } else {
            // This branch is reached only on success, so the call does not throw and result holds
            // the resolved holder.
            ResultKt.throwOnFailure(result);
        }
        // The holder may be shared through the container cache, but a fresh UiStateStore is
        // created on every invocation.
        return new UiStateStore((AppScopeHolder) result);
    }
}
