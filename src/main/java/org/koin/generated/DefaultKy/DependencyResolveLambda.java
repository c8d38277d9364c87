/*
 * Resolves an AppTokenService in two passes. Each pass scans a container's instance list for the
 * first object of that type; failing that, it calls the factory registered for the type and
 * appends the product to the list. A missing factory, a null product or a product of another type
 * becomes a ResolutionException. The first pass uses the store of the current scope and turns any
 * throwable into a Failure. Only then does the second pass run against the container from
 * ServiceResolver6.resolveScope, and its errors propagate.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.jvm.internal.Lambda;
import unnamed.ResultCompanion;
import kotlin.ResultKt;
import unnamed.ResultValue;
import kotlin.jvm.internal.Reflection;
import kotlin.Result.Failure;
// Получение AppTokenService из DI-контейнера с повторной попыткой при ошибке
public final class DependencyResolveLambda extends Lambda implements Function0 {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final DependencyResolveLambda INSTANCE = new DependencyResolveLambda();

    public DependencyResolveLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        try {
            DiContainerHolder withDependencies = DiContainerHolder.INSTANCE;
            DiContainerHolder scope = ContainerProvider.getScope();
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(AppTokenService.class), "DI CONTAINER", null, 12);
            AppTokenService appTokenService;
            Object result;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer container = DiContainerHolder.getStore(scope);
                // The scan stops at the first match, so if several instances are registered, the
                // earliest added one wins.
                Iterator it = ServiceContainer.getInstances(container).iterator();
                Object next = null;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next2 = it.next();
                    if (next2 instanceof AppTokenService) {
                        next = next2;
                        break;
                    }
                }
                result = next;
                if (result == null) {
                    Function0 function0 = (Function0) ServiceContainer.getFactories(container).get(Reflection.getOrCreateKotlinClass(AppTokenService.class));
                    result = function0 != null ? function0.invoke() : null;
                    if (result == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AppTokenService.class).getQualifiedName()));
                    }
                    // Caching the product here means the next call finds it in the scan and does
                    // not invoke the factory again.
                    ServiceContainer.getInstances(container).add(result);
                }
                if (!(result instanceof AppTokenService)) {
                    result = null;
                }
                appTokenService = (AppTokenService) result;
                if (appTokenService == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AppTokenService.class).getQualifiedName()));
                }
            } catch (Throwable error) {
                ResultCompanion companion2 = ResultValue.Companion;
                result = new Failure(error);
                appTokenService = null;
            }
            if (ResultValue.exceptionOrNull(result) != null) {
                ServiceContainer container2 = ServiceResolver6.resolveScope(scope, scope);
                Iterator it2 = ServiceContainer.getInstances(container2).iterator();
                Object next3 = null;
                while (true) {
                    if (!it2.hasNext()) {
                        result = null;
                        break;
                    }
                    result = it2.next();
                    if (result instanceof AppTokenService) {
                        next3 = result;
                        break;
                    }
                }
                result = next3;
                if (result == null) {
                    Function0 function02 = (Function0) ServiceContainer.getFactories(container2).get(Reflection.getOrCreateKotlinClass(AppTokenService.class));
                    result = function02 != null ? function02.invoke() : null;
                    if (result == null) {
                        // Second-pass errors are not caught by the inner handler and leave the
                        // method; their message uses ClassNameHelper rather than describeMissing.
                        throw new ResolutionException(ClassNameHelper.getClassName(AppTokenService.class));
                    }
                    ServiceContainer.getInstances(container2).add(result);
                }
                if (!(result instanceof AppTokenService)) {
                    result = null;
                }
                AppTokenService appTokenService2 = (AppTokenService) result;
                if (appTokenService2 == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AppTokenService.class));
                }
                return appTokenService2;
            }
            // Reached only after a successful first pass, so this does not throw and
            // appTokenService is non-null.
            ResultKt.throwOnFailure(result);
            return appTokenService;
        } catch (Throwable undeclared) {
            // Throwables leave unchanged, checked ones included, without being wrapped.
            throw rethrow(undeclared);
        }
    }

    // Пробрасывает исключение без объявления в сигнатуре
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Declaring a RuntimeException return lets callers write throw rethrow(...), so the
        // compiler sees the branch end even though this line always throws first.
        throw (T) thrown;
    }
}
