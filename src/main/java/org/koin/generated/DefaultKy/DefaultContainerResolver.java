/*
 * Resolves the AppScopeHolder from the container that ContainerProvider.getContainer returns,
 * using a stateless singleton lambda. Each call logs the request, scans the container's store for
 * an existing AppScopeHolder and, if none is found, asks the store's factory map and appends the
 * new object to the instances. When that phase ends in a Failure, the same scan-then-factory steps
 * run on the container from ServiceResolver6.resolveScope. A ResolutionException in that phase is
 * not caught and reaches the caller.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.internal.Reflection;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.jvm.internal.Lambda;
import unnamed.ResultCompanion;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import unnamed.ResultValue;
import kotlin.reflect.KClass;

public final class DefaultContainerResolver extends Lambda implements Function0 {
    /**
     * The lambda holds no fields, so this one object serves every call.
     */
    public static final DefaultContainerResolver INSTANCE = new DefaultContainerResolver();

    public DefaultContainerResolver() {
        super(0);
    }

    // Looks in the default container's store first; on failure the resolved scope is tried.
    @Override
    public final Object invoke() {
        Object result;
        DiContainerHolder diContainerHolder = DiContainerHolder.INSTANCE;
        // The container is fetched again on each invoke instead of being stored, so every call
        // sees whatever ContainerProvider returns at that moment.
        DiContainerHolder container = ContainerProvider.getContainer();
        KClass appScopeType = Reflection.getOrCreateKotlinClass(AppScopeHolder.class);
        CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", appScopeType, "DI CONTAINER", null, 12);
        try {
            ResultCompanion companion = ResultValue.Companion;
            ServiceContainer serviceContainer = DiContainerHolder.getStore(container);
            Iterator it = ServiceContainer.getInstances(serviceContainer).iterator();
            Object next;
            do {
                if (!it.hasNext()) {
                    next = null;
                    break;
                }
                next = it.next();
            } while (!(next instanceof AppScopeHolder));
            if (next == null) {
                LinkedHashMap factories = ServiceContainer.getFactories(serviceContainer);
                Function0 resolveOrNull = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AppScopeHolder.class));
                if (resolveOrNull == null || (next = resolveOrNull.invoke()) == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AppScopeHolder.class).getQualifiedName()));
                }
                // Appended to the instances collection the scan above reads, so a later scan over
                // it finds the object before any factory is asked.
                ServiceContainer.getInstances(serviceContainer).add(next);
            }
            // Example: a factory that returns an object of another type gives null here, so the
            // throw below records a Failure.
            result = (AppScopeHolder) (!(next instanceof AppScopeHolder) ? null : next);
            if (result == null) {
                throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AppScopeHolder.class).getQualifiedName()));
            }
        } catch (Throwable th) {
            ResultCompanion companion2 = ResultValue.Companion;
            // Any Throwable, including one from the factory, is kept as a Failure so that
            // the scope lookup runs next.
            result = new Failure(th);
        }
        if (ResultValue.exceptionOrNull(result) != null) {
            // The same container is passed as both arguments.
            ServiceContainer resolveScope = ServiceResolver6.resolveScope(container, container);
            Iterator it2 = ServiceContainer.getInstances(resolveScope).iterator();
            Object next3;
            do {
                if (!it2.hasNext()) {
                    next3 = null;
                    break;
                }
                next3 = it2.next();
            } while (!(next3 instanceof AppScopeHolder));
            if (next3 == null) {
                Function0 resolveOrNull2 = (Function0) ServiceContainer.getFactories(resolveScope).get(Reflection.getOrCreateKotlinClass(AppScopeHolder.class));
                if (resolveOrNull2 == null || (next3 = resolveOrNull2.invoke()) == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AppScopeHolder.class));
                }
                ServiceContainer.getInstances(resolveScope).add(next3);
            }
            result = (AppScopeHolder) (!(next3 instanceof AppScopeHolder) ? null : next3);
            if (result == null) {
                throw new ResolutionException(ClassNameHelper.getClassName(AppScopeHolder.class));
            }
            // Returns from the second phase directly, and the exception held by the first phase is
            // not rethrown.
            return result;
        }
        // Reached only when the first phase stored an AppScopeHolder, so this call returns without
        // throwing.
        ResultKt.throwOnFailure(result);
        return result;
    }
}
