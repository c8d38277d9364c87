/*
 * Builds a new ApiHolder around an AuthTokenStore taken from the dependency container each time
 * invoke runs. It first logs the request. It then scans the holder's store for a cached
 * AuthTokenStore, and if none is cached it creates one through that store's registered factory.
 * Any error in this first attempt is captured as a Failure instead of propagating. If
 * ResultValue.exceptionOrNull finds an error in that result, the same scan-then-factory search
 * runs against the scope from ServiceResolver6.resolveScope, and an error there escapes to the
 * caller.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.ResultKt;
import kotlin.jvm.internal.Lambda;
import kotlin.Result.Failure;
import kotlin.reflect.KClass;
import unnamed.ResultValue;
public final class AppTokenResolver extends Lambda implements Function0 {
    public final DiContainerHolder scope;

    public AppTokenResolver(DiContainerHolder scopeContainer) {
        super(0);
        this.scope = scopeContainer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ApiHolder invoke() {
        try {
            DiContainerHolder scope = this.scope;
            KClass kclass = Reflection.getOrCreateKotlinClass(AuthTokenStore.class);
            // Logs the requested class under the tag "DI CONTAINER" before any lookup.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", kclass, "DI CONTAINER", null, 12);
            Object result;
            // First try the container's own store; a failure is kept as a result value.
            try {
                ServiceContainer cache = DiContainerHolder.getStore(scope);
                Iterator it = ServiceContainer.getInstances(cache).iterator();
                Object candidate;
                // Linear scan of cached instances: the first AuthTokenStore found wins, and
                // candidate is reset to null when the list holds none.
                do {
                    if (!it.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = it.next();
                } while (!(candidate instanceof AuthTokenStore));
                if (candidate == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(cache);
                    Function0 function0 = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AuthTokenStore.class));
                    // A missing factory and a factory that returns null are both treated as
                    // unresolved.
                    if (function0 == null || (candidate = function0.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthTokenStore.class).getQualifiedName()));
                    }
                    // Caching the created instance lets the next resolution find it in the scan
                    // without calling the factory again.
                    ServiceContainer.getInstances(cache).add(candidate);
                }
                result = (AuthTokenStore) (!(candidate instanceof AuthTokenStore) ? null : candidate);
                if (result == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthTokenStore.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                // Any Throwable, including the ResolutionException above, is stored here so the
                // fallback branch can run.
                result = new Failure(e);
            }
            if (ResultValue.exceptionOrNull(result) != null) {
                // Fall back to the resolved scope.
                ServiceContainer resolveScope = ServiceResolver6.resolveScope(scope, scope);
                Iterator it = ServiceContainer.getInstances(resolveScope).iterator();
                Object candidate;
                do {
                    if (!it.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = it.next();
                } while (!(candidate instanceof AuthTokenStore));
                // The same factory rule applies in the fallback scope. A miss here throws with
                // DependencyErrors.notFoundMessage, and nothing catches it.
                if (candidate == null) {
                    Function0 function0 = (Function0) ServiceContainer.getFactories(resolveScope).get(Reflection.getOrCreateKotlinClass(AuthTokenStore.class));
                    if (function0 == null || (candidate = function0.invoke()) == null) {
                        throw new ResolutionException(DependencyErrors.notFoundMessage(AuthTokenStore.class));
                    }
                    ServiceContainer.getInstances(resolveScope).add(candidate);
                }
                result = (AuthTokenStore) (candidate instanceof AuthTokenStore ? candidate : null);
                if (result == null) {
                    throw new ResolutionException(DependencyErrors.notFoundMessage(AuthTokenStore.class));
                }
            } else {
                // Reached when exceptionOrNull reported nothing, so this check returns normally.
                ResultKt.throwOnFailure(result);
            }
            AuthTokenStore store = (AuthTokenStore) result;
            return new ApiHolder(store);
        } catch (Throwable undeclared) {
            // Rethrows the same Throwable unchanged, so checked exceptions from factories leave
            // invoke without being wrapped.
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
