/*
 * Resolves the AppScopeHolder from the captured container and wraps it in a ResolvedHandle. At
 * most two passes run: first against the container's own store, then against the store from
 * ServiceResolver6.resolveScope if the first fails for any reason. Each pass scans the stored
 * instances for an AppScopeHolder. If none is there, it calls the factory registered under that
 * Kotlin class and appends the product to the instances, so later calls reuse it instead of
 * building another.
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

public final class ResolvedHandleProvider extends Lambda implements Function0 {
    public final DiContainerHolder scope;

    public ResolvedHandleProvider(DiContainerHolder container) {
        super(0);
        this.scope = container;
    }

    @Override
    public final ResolvedHandle invoke() {
        try {
            DiContainerHolder container = this.scope;
            // Logs the requested class under the "DI CONTAINER" tag on every call, before any
            // lookup runs.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(AppScopeHolder.class), "DI CONTAINER", null, 12);
            Object result;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer serviceContainer = DiContainerHolder.getStore(container);
                Object instance = null;
                Iterator iterator = ServiceContainer.getInstances(serviceContainer).iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    // The first element in iteration order that is an AppScopeHolder, including a
                    // subclass, is taken. A stored instance therefore always wins over the
                    // factory.
                    if (next instanceof AppScopeHolder) {
                        instance = next;
                        break;
                    }
                }
                if (instance == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(serviceContainer);
                    Function0 function = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AppScopeHolder.class));
                    // A missing factory and a factory that returns null fail the same way.
                    // Example: with an empty instance list and a registered factory, the first
                    // call invokes the factory once. The next call finds the appended object in
                    // the scan and never reaches the factory.
                    if (function == null || (instance = function.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AppScopeHolder.class).getQualifiedName()));
                    }
                    ServiceContainer.getInstances(serviceContainer).add(instance);
                }
                result = instance instanceof AppScopeHolder ? instance : null;
                if (result == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AppScopeHolder.class).getQualifiedName()));
                }
            } catch (Throwable error) {
                ResultCompanion companion = ResultValue.Companion;
                // Catching Throwable turns every first-pass error, including one thrown by a
                // factory, into a Failure value, and that value sends control to the fallback
                // pass.
                result = new Failure(error);
            }
            if (ResultValue.exceptionOrNull(result) != null) {
                // Retry through the resolved scope of the container
                ServiceContainer resolveScope = ServiceResolver6.resolveScope(container, container);
                Object orFactory = null;
                Iterator iterator = ServiceContainer.getInstances(resolveScope).iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (next instanceof AppScopeHolder) {
                        orFactory = next;
                        break;
                    }
                }
                if (orFactory == null) {
                    Function0 function = (Function0) ServiceContainer.getFactories(resolveScope).get(Reflection.getOrCreateKotlinClass(AppScopeHolder.class));
                    if (function == null || (orFactory = function.invoke()) == null) {
                        // Only the class name is used here, not the describeMissing text from the
                        // first lookup.
                        throw new ResolutionException(ClassNameHelper.getClassName(AppScopeHolder.class));
                    }
                    ServiceContainer.getInstances(resolveScope).add(orFactory);
                }
                result = orFactory instanceof AppScopeHolder ? orFactory : null;
                if (result == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AppScopeHolder.class));
                }
            } else {
                // Reached only after a successful first pass, so this does not throw and result
                // already holds the resolved holder.
                ResultKt.throwOnFailure(result);
            }
            return new ResolvedHandle((AppScopeHolder) result);
        } catch (Throwable error) {
            // Any throwable from the fallback pass, including its ResolutionException, lands here
            // and leaves the method unchanged.
            throw sneakyThrow(error);
        }
    }

    /**
     * Rethrows the given throwable as is, without wrapping. The unchecked generic cast lets
     * checked exceptions pass through a method that declares none.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
