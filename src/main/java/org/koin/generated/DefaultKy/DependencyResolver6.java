/*
 * Builds a LoadingSsoViewModel by resolving an AppTokenService from a dependency container. It
 * tries the holder's own store first and, if that attempt fails in any way, the scope container
 * chosen by ServiceResolver6.resolveScope. Each attempt scans the container's instance list for
 * the first AppTokenService. If none is there, it invokes the factory registered under the
 * service's KClass and appends the result to the instance list. Errors from the first attempt are
 * caught and dropped in favour of the second, while errors from the second propagate to the
 * caller.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.Result.Failure;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import unnamed.ResultCompanion;
import kotlin.ResultKt;
import unnamed.ResultValue;

public final class DependencyResolver6 extends Lambda implements Function0<LoadingSsoViewModel> {
    public final DiContainerHolder $this_bind;

    public DependencyResolver6(DiContainerHolder diContainerHolder) {
        super(0);
        this.$this_bind = diContainerHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final LoadingSsoViewModel invoke() {
        Object resolved;
        DiContainerHolder diContainerHolder = this.$this_bind;
        KClass requestedClass = Reflection.getOrCreateKotlinClass(AppTokenService.class);
        // Every call is logged under the DI CONTAINER tag before any lookup, whether or not
        // resolution later succeeds.
        CommonUtils.logError$default("Запрошена зависимость с добавлением в контейнер - ", requestedClass, "DI CONTAINER", null, 12);
        try {
            ResultCompanion resultCompanion = ResultValue.Companion;
            ServiceContainer store = DiContainerHolder.getStore(diContainerHolder);
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            // This is a linear scan, so the first element that is an AppTokenService wins and
            // insertion order decides among several. An empty list ends with resolved set to null.
            while (true) {
                if (iterator.hasNext()) {
                    resolved = iterator.next();
                    if (resolved instanceof AppTokenService) {
                        break;
                    }
                } else {
                    resolved = null;
                    break;
                }
            }
            if (resolved == null) {
                Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(AppTokenService.class));
                resolved = factory != null ? factory.invoke() : null;
                if (resolved == null) {
                    // A missing factory and a factory returning null both end here. The exception
                    // is caught below and turned into a Failure, which triggers the scope retry.
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AppTokenService.class).getQualifiedName()));
                }
                // The created instance is appended to the store's instance list before the type
                // check below, even if that check then rejects it.
                ServiceContainer.getInstances(store).add(resolved);
            }
            if (!(resolved instanceof AppTokenService)) {
                resolved = null;
            }
            AppTokenService appTokenService = (AppTokenService) resolved;
            if (appTokenService == null) {
                throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AppTokenService.class).getQualifiedName()));
            }
            resolved = appTokenService;
        } catch (Throwable error) {
            ResultCompanion resultCompanion2 = ResultValue.Companion;
            // Catching Throwable wraps every failure into a Failure value, including the
            // ResolutionException thrown above and errors from the factory itself.
            resolved = new Failure(error);
        }
        // Lookup in the own store failed: retry in the resolved scope container
        if (ResultValue.exceptionOrNull(resolved) != null) {
            ServiceContainer resolveScope = ServiceResolver6.resolveScope(diContainerHolder, diContainerHolder);
            Iterator scopeIterator = ServiceContainer.getInstances(resolveScope).iterator();
            while (true) {
                if (scopeIterator.hasNext()) {
                    resolved = scopeIterator.next();
                    if (resolved instanceof AppTokenService) {
                        break;
                    }
                } else {
                    resolved = null;
                    break;
                }
            }
            if (resolved == null) {
                Function0 scopeFactory = (Function0) ServiceContainer.getFactories(resolveScope).get(Reflection.getOrCreateKotlinClass(AppTokenService.class));
                resolved = scopeFactory != null ? scopeFactory.invoke() : null;
                if (resolved == null) {
                    // Unlike in the first attempt, this throw is not caught, so it leaves invoke
                    // and no view model is created. Its message comes from ClassNameHelper rather
                    // than describeMissing.
                    throw new ResolutionException(ClassNameHelper.getClassName(AppTokenService.class));
                }
                ServiceContainer.getInstances(resolveScope).add(resolved);
            }
            if (!(resolved instanceof AppTokenService)) {
                resolved = null;
            }
            AppTokenService appTokenService2 = (AppTokenService) resolved;
            if (appTokenService2 == null) {
                throw new ResolutionException(ClassNameHelper.getClassName(AppTokenService.class));
            }
            resolved = appTokenService2;
        } else {
            ResultKt.throwOnFailure(resolved);
        }
        return new LoadingSsoViewModel((AppTokenService) resolved);
    }
}
