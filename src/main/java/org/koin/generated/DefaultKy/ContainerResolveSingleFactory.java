/*
 * Builds a ScreenStateHolder around an AuthStateHolder resolved from a DI container. It logs the
 * request, then scans the holder's store for an existing AuthStateHolder, or creates one with the
 * factory registered under its KClass and caches it there. A failure of that attempt is caught as
 * a Result Failure and retried against the container from ServiceResolver6.resolveScope, and a
 * miss there throws ResolutionException.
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
 * Each invoke returns a new ScreenStateHolder, while the AuthStateHolder inside is reused from the
 * store once it has been created.
 */
public final class ContainerResolveSingleFactory extends Lambda implements Function0 {
    public final DiContainerHolder container;

    public ContainerResolveSingleFactory(DiContainerHolder container) {
        super(0);
        this.container = container;
    }

    @Override
    public final ScreenStateHolder invoke() {
        Object result;
        DiContainerHolder container = this.container;
        CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(AuthStateHolder.class), "DI CONTAINER", null, 12);
        try {
            ResultCompanion resultCompanion = ResultValue.Companion;
            ServiceContainer store = DiContainerHolder.getStore(container);
            Object instance = null;
            // Takes the first AuthStateHolder in list order and resets instance to null when
            // nothing matches.
            Iterator i = ServiceContainer.getInstances(store).iterator();
            while (true) {
                if (!i.hasNext()) {
                    instance = null;
                    break;
                }
                instance = i.next();
                if (instance instanceof AuthStateHolder) {
                    break;
                }
            }
            if (instance == null) {
                // A missing factory or a null product throws ResolutionException, which the catch
                // below converts into a Failure that starts the fallback.
                Function0 function0 = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(AuthStateHolder.class));
                instance = function0 == null ? null : function0.invoke();
                if (instance != null) {
                    ServiceContainer.getInstances(store).add(instance);
                } else {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthStateHolder.class).getQualifiedName()));
                }
            }
            if (!(instance instanceof AuthStateHolder)) {
                instance = null;
            }
            if (instance != null) {
                result = (AuthStateHolder) instance;
            } else {
                throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthStateHolder.class).getQualifiedName()));
            }
        } catch (Throwable th) {
            ResultCompanion resultCompanion2 = ResultValue.Companion;
            result = new Failure(th);
        }
        // A Failure triggers the scope retry; a success goes straight to the return, and the
        // throwOnFailure call below does nothing.
        Throwable e = ResultValue.exceptionOrNull(result);
        if (e != null) {
            // Not found in the container itself: retry in the resolved scope
            ServiceContainer scope = ServiceResolver6.resolveScope(container, container);
            // Overwrites result, so the first Failure and its cause are dropped.
            Iterator i2 = ServiceContainer.getInstances(scope).iterator();
            while (true) {
                if (!i2.hasNext()) {
                    result = null;
                    break;
                }
                Object next = i2.next();
                if (next instanceof AuthStateHolder) {
                    result = next;
                    break;
                }
            }
            // With no factory in the scope, result stays null and ResolutionException is thrown
            // below, naming the class via ClassNameHelper.
            if (result == null) {
                result = ServiceContainer.getFactories(scope).get(Reflection.getOrCreateKotlinClass(AuthStateHolder.class));
                Function0 function02 = (Function0) result;
                if (function02 != null) {
                    result = function02.invoke();
                    if (result != null) {
                        // Caches the new instance in the scope, so later fallbacks find it in the
                        // scan.
                        ServiceContainer.getInstances(scope).add(result);
                    } else {
                        throw new ResolutionException(ClassNameHelper.getClassName(AuthStateHolder.class));
                    }
                }
            }
            if (!(result instanceof AuthStateHolder)) {
                result = null;
            }
            if (result != null) {
                result = (AuthStateHolder) result;
            } else {
                throw new ResolutionException(ClassNameHelper.getClassName(AuthStateHolder.class));
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        // The cast holds because every path above either leaves an AuthStateHolder in result or
        // throws.
        return new ScreenStateHolder((AuthStateHolder) result);
    }
}
