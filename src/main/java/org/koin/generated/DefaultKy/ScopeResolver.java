/*
 * Resolves an AuthTokenStore from the dependency container and wraps it in a new AuthSessionResult
 * on each invoke. It tries cached instances of the holder's store first, then that store's
 * factory. If that attempt throws, the error is held in a Failure. When
 * ResultValue.exceptionOrNull reports that error, the same two steps run against the scope given
 * by ServiceResolver6.resolveScope. An error in the second attempt is not caught and reaches the
 * caller unchanged.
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
public final class ScopeResolver extends Lambda implements Function0 {
    public final DiContainerHolder scope;

    public ScopeResolver(DiContainerHolder scopeContainer) {
        super(0);
        this.scope = scopeContainer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final AuthSessionResult invoke() {
        try {
            DiContainerHolder scope = this.scope;
            KClass kclass = Reflection.getOrCreateKotlinClass(AuthTokenStore.class);
            // Logs the requested class with the tag "DI CONTAINER" on every invoke, before any
            // store is consulted.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", kclass, "DI CONTAINER", null, 12);
            Object result;
            // First try the container's own store; a failure is kept as a result value.
            try {
                ServiceContainer cache = DiContainerHolder.getStore(scope);
                Iterator it = ServiceContainer.getInstances(cache).iterator();
                Object candidate;
                // Stops at the first cached AuthTokenStore. If the iterator runs out, candidate is
                // reset to null so the factory step runs.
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
                    // An absent factory and a factory that yields null both end in a
                    // ResolutionException here.
                    if (function0 == null || (candidate = function0.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthTokenStore.class).getQualifiedName()));
                    }
                    // The new instance is stored so later calls take it from the scan instead of
                    // the factory.
                    ServiceContainer.getInstances(cache).add(candidate);
                }
                result = (AuthTokenStore) (!(candidate instanceof AuthTokenStore) ? null : candidate);
                if (result == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthTokenStore.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                // Turning every error into a Failure is what lets exceptionOrNull select the
                // fallback branch.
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
                if (candidate == null) {
                    Function0 function0 = (Function0) ServiceContainer.getFactories(resolveScope).get(Reflection.getOrCreateKotlinClass(AuthTokenStore.class));
                    // The fallback scope follows the same rules, but its error message comes from
                    // DependencyErrors.notFoundMessage.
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
                // Only a first attempt with no reported exception gets here, where this call
                // returns normally.
                ResultKt.throwOnFailure(result);
            }
            AuthTokenStore store = (AuthTokenStore) result;
            return new AuthSessionResult(store);
        } catch (Throwable undeclared) {
            // The generic rethrow lets a checked Throwable leave invoke unwrapped.
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
