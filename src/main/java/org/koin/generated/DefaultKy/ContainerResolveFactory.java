/*
 * Builds a ComponentHolder2 from a DependencyQuad and an ElkRenderer2 taken from a DI container,
 * resolving them in that order. For each dependency it logs the request and searches the holder's
 * store for an existing instance of the type. If none is found, it calls the factory registered
 * under the type's KClass and caches what the factory returns. Any failure in that first attempt
 * is captured as a Kotlin Result Failure and triggers the same lookup-then-factory sequence
 * against the container returned by ServiceResolver6.resolveScope. A miss there throws
 * ResolutionException out of invoke. One result variable is shared by both resolutions.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.ReflectionFactory;
import unnamed.CommonUtils;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import unnamed.ResultCompanion;
import kotlin.ResultKt;
import unnamed.ResultValue;

/**
 * Zero-argument Kotlin lambda, so an instance can be stored and called wherever a Function0
 * factory is expected.
 */
public final class ContainerResolveFactory extends Lambda implements Function0 {
    /**
     * Its store is searched first; the same holder is passed twice to resolveScope for the
     * fallback.
     */
    public final DiContainerHolder container;

    public ContainerResolveFactory(DiContainerHolder container) {
        super(0);
        this.container = container;
    }

    @Override
    public final ComponentHolder2 invoke() {
        Object result;
        DiContainerHolder container = this.container;
        // The log call runs on every resolution, even when the instance is already cached.
        CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(DependencyQuad.class), "DI CONTAINER", null, 12);
        try {
            ResultCompanion resultCompanion = ResultValue.Companion;
            ServiceContainer store = DiContainerHolder.getStore(container);
            Object instance = null;
            // Linear scan returns the first element that is a DependencyQuad in list order. On no
            // match, instance is reset to null so the last non-matching element is not taken as a
            // hit.
            Iterator i = ServiceContainer.getInstances(store).iterator();
            while (true) {
                if (!i.hasNext()) {
                    instance = null;
                    break;
                }
                instance = i.next();
                if (instance instanceof DependencyQuad) {
                    break;
                }
            }
            if (instance == null) {
                // Factories are keyed by KClass. A missing entry and a factory returning null both
                // reach the ResolutionException below, which the catch turns into a Failure.
                Function0 function0 = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(DependencyQuad.class));
                instance = function0 == null ? null : function0.invoke();
                if (instance != null) {
                    // Caching the new instance lets later resolutions find it in the scan, so the
                    // factory is not called again for this store.
                    ServiceContainer.getInstances(store).add(instance);
                } else {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(DependencyQuad.class).getQualifiedName()));
                }
            }
            // A factory product of another type is rejected here and raises ResolutionException,
            // although it has already been added to the instance list.
            if (!(instance instanceof DependencyQuad)) {
                instance = null;
            }
            if (instance != null) {
                result = (DependencyQuad) instance;
            } else {
                throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(DependencyQuad.class).getQualifiedName()));
            }
        } catch (Throwable th) {
            ResultCompanion resultCompanion2 = ResultValue.Companion;
            result = new Failure(th);
        }
        // exceptionOrNull is null when result is a plain instance, so a success skips the fallback
        // entirely.
        Throwable e = ResultValue.exceptionOrNull(result);
        if (e != null) {
            // Not found in the container itself: retry in the resolved scope
            ServiceContainer scope = ServiceResolver6.resolveScope(container, container);
            // Fallback scan overwrites result, so the Failure from the first attempt and its cause
            // are dropped and never rethrown.
            Iterator i2 = ServiceContainer.getInstances(scope).iterator();
            while (true) {
                if (!i2.hasNext()) {
                    result = null;
                    break;
                }
                Object next = i2.next();
                if (next instanceof DependencyQuad) {
                    result = next;
                    break;
                }
            }
            // If the scope has no factory either, result stays null and the exception below is
            // thrown. Here the message comes from ClassNameHelper.getClassName rather than
            // describeMissing.
            if (result == null) {
                result = ServiceContainer.getFactories(scope).get(Reflection.getOrCreateKotlinClass(DependencyQuad.class));
                Function0 function02 = (Function0) result;
                if (function02 != null) {
                    result = function02.invoke();
                    if (result != null) {
                        // The created instance is cached in the scope's list, not in the primary
                        // store.
                        ServiceContainer.getInstances(scope).add(result);
                    } else {
                        throw new ResolutionException(ClassNameHelper.getClassName(DependencyQuad.class));
                    }
                }
            }
            if (!(result instanceof DependencyQuad)) {
                result = null;
            }
            if (result != null) {
                result = (DependencyQuad) result;
            } else {
                throw new ResolutionException(ClassNameHelper.getClassName(DependencyQuad.class));
            }
        } else {
            // Reached only when e is null, so result is already a DependencyQuad and this returns
            // normally.
            ResultKt.throwOnFailure(result);
        }
        // Result must be copied here because the next resolution reuses the same variable.
        DependencyQuad authRepository = (DependencyQuad) result;
        DiContainerHolder container2 = this.container;
        // ElkRenderer2 goes through the identical two-stage sequence, starting again from the
        // primary store.
        CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(ElkRenderer2.class), "DI CONTAINER", null, 12);
        try {
            ResultCompanion resultCompanion3 = ResultValue.Companion;
            ServiceContainer store2 = DiContainerHolder.getStore(container2);
            Object instance2 = null;
            Iterator i3 = ServiceContainer.getInstances(store2).iterator();
            while (true) {
                if (!i3.hasNext()) {
                    instance2 = null;
                    break;
                }
                instance2 = i3.next();
                if (instance2 instanceof ElkRenderer2) {
                    break;
                }
            }
            if (instance2 == null) {
                Function0 function03 = (Function0) ServiceContainer.getFactories(store2).get(Reflection.getOrCreateKotlinClass(ElkRenderer2.class));
                instance2 = function03 == null ? null : function03.invoke();
                if (instance2 != null) {
                    ServiceContainer.getInstances(store2).add(instance2);
                } else {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ElkRenderer2.class).getQualifiedName()));
                }
            }
            if (!(instance2 instanceof ElkRenderer2)) {
                instance2 = null;
            }
            if (instance2 != null) {
                result = (ElkRenderer2) instance2;
            } else {
                throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ElkRenderer2.class).getQualifiedName()));
            }
        } catch (Throwable th2) {
            ResultCompanion resultCompanion4 = ResultValue.Companion;
            result = new Failure(th2);
        }
        Throwable e2 = ResultValue.exceptionOrNull(result);
        if (e2 != null) {
            // Fallback for ElkRenderer2 against the scope resolved for container2, with the same
            // caching and error rules as the first dependency.
            ServiceContainer scope2 = ServiceResolver6.resolveScope(container2, container2);
            Iterator i4 = ServiceContainer.getInstances(scope2).iterator();
            while (true) {
                if (!i4.hasNext()) {
                    result = null;
                    break;
                }
                Object next2 = i4.next();
                if (next2 instanceof ElkRenderer2) {
                    result = next2;
                    break;
                }
            }
            if (result == null) {
                result = ServiceContainer.getFactories(scope2).get(Reflection.getOrCreateKotlinClass(ElkRenderer2.class));
                Function0 function04 = (Function0) result;
                if (function04 != null) {
                    result = function04.invoke();
                    if (result != null) {
                        ServiceContainer.getInstances(scope2).add(result);
                    } else {
                        throw new ResolutionException(ClassNameHelper.getClassName(ElkRenderer2.class));
                    }
                }
            }
            if (!(result instanceof ElkRenderer2)) {
                result = null;
            }
            if (result != null) {
                result = (ElkRenderer2) result;
            } else {
                throw new ResolutionException(ClassNameHelper.getClassName(ElkRenderer2.class));
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        // An exception from either dependency propagates out of invoke, so no holder is built with
        // a missing part.
        return new ComponentHolder2(authRepository, (ElkRenderer2) result);
    }
}
