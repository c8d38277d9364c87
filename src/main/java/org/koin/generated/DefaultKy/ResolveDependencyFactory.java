/*
 * Resolves one AuthSession2 from the dependency container and caches anything it creates. After
 * logging the request under the tag "DI CONTAINER", it searches the holder's store: first for an
 * existing instance of the type, then for the factory registered for the class, whose product is
 * appended to the store's instances. Any failure in that attempt is kept as a Result, and the same
 * search is repeated on the scope from ServiceResolver6.resolveScope; a failure there propagates.
 * One stateless INSTANCE is created in the static initializer.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import unnamed.ResultCompanion;
import kotlin.ResultKt;
import unnamed.ResultValue;

public final class ResolveDependencyFactory extends Lambda implements Function0 {
    public static final ResolveDependencyFactory INSTANCE;

    public ResolveDependencyFactory() { super(0); }

    @Override
    public final Object invoke() {
        try {
            AuthSession2 session = null;
            DiContainerHolder container = DiContainerHolder.INSTANCE;
            // Both the store lookup and the fallback scope come from the holder returned here.
            DiContainerHolder holder = ContainerProvider.provide();
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
                    Reflection.getOrCreateKotlinClass(AuthSession2.class), "DI CONTAINER", null, 12);
            Object result;
            // First try the holder's own store; on failure fall back to the resolved scope.
            try {
                ResultCompanion resultCompanion = ResultValue.Companion;
                ServiceContainer store = DiContainerHolder.getStore(holder);
                // Linear scan: the first AuthSession2 in iteration order wins when several are
                // stored.
                Iterator it = ServiceContainer.getInstances(store).iterator();
                Object local = null;
                while (true) {
                    if (!it.hasNext()) break;
                    Object el = it.next();
                    if (el instanceof AuthSession2) {
                        local = el;
                        break;
                    }
                }
                if (local == null) {
                    // No stored instance: the factory is looked up by Kotlin class and invoked,
                    // and its product is appended so later calls find it in the scan above.
                    local = ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(AuthSession2.class));
                    if (local != null) local = ((Function0) local).invoke();
                    if (local != null) ServiceContainer.getInstances(store).add(local);
                    else throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthSession2.class).getQualifiedName()));
                }
                // A product that is not an AuthSession2 counts as missing and leads to
                // ResolutionException, even though it was already appended above.
                if (!(local instanceof AuthSession2)) local = null;
                if (local != null) result = (AuthSession2) local;
                else throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthSession2.class).getQualifiedName()));
            } catch (Throwable e) {
                ResultCompanion resultCompanion2 = ResultValue.Companion;
                // Any throwable from the first attempt, including one thrown by the factory,
                // becomes a Failure value instead of propagating.
                result = new Failure(e);
            }
            // Example: a store with no instance and no factory yields Failure, so the fallback
            // scope is searched; if it also lacks the type, the message comes from ClassNameHelper
            // rather than describeMissing.
            if (ResultValue.exceptionOrNull(result) != null) {
                ServiceContainer scope = ServiceResolver6.resolveScope(holder, holder);
                Iterator it = ServiceContainer.getInstances(scope).iterator();
                Object local = null;
                while (true) {
                    if (!it.hasNext()) break;
                    Object el = it.next();
                    if (el instanceof AuthSession2) {
                        local = el;
                        break;
                    }
                }
                if (local == null) {
                    local = ServiceContainer.getFactories(scope).get(Reflection.getOrCreateKotlinClass(AuthSession2.class));
                    if (local != null) local = ((Function0) local).invoke();
                    if (local != null) ServiceContainer.getInstances(scope).add(local);
                    else throw new ResolutionException(ClassNameHelper.getClassName(AuthSession2.class));
                }
                if (!(local instanceof AuthSession2)) local = null;
                if (local != null) session = (AuthSession2) local;
                else throw new ResolutionException(ClassNameHelper.getClassName(AuthSession2.class));
                result = session;
            } else {
                // Reached only when result is not a Failure, so this does not throw and result is
                // the session found in the store.
                ResultKt.throwOnFailure(result);
            }
            return result;
        } catch (Throwable t) {
            // Rethrows the original throwable, checked or unchecked, without wrapping.
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    static { INSTANCE = new ResolveDependencyFactory(); }
}
