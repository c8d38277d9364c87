/*
 * Supplier that resolves an AuthTokenStore from the holder given at construction and wraps it in a
 * new ElkScreenWalker. The first stage searches the holder's own store: it scans the cached
 * instances, falls back to the factory registered for AuthTokenStore, and caches what the factory
 * builds. If that stage fails for any reason, the same steps run on the store returned by
 * ServiceResolver6.resolveScope. Only an error from the second stage reaches the caller, and it is
 * rethrown unchecked.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.Result.Failure;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import unnamed.ResultCompanion;
import kotlin.ResultKt;
import unnamed.ResultValue;

public final class ServiceResolver5 extends Lambda implements Function0 {

    /**
     * The holder that is searched first and also passed to resolveScope for the fallback; each
     * resolver instance keeps its own.
     */
    public final DiContainerHolder scope;

    public ServiceResolver5(DiContainerHolder scope) {
        super(0);
        this.scope = scope;
    }

    @Override
    public ElkScreenWalker invoke() {
        try {
            DiContainerHolder source = this.scope;
            KClass requested = Reflection.getOrCreateKotlinClass(AuthTokenStore.class);
            // Logged on every call before the lookup, even when the lookup later fails.
            CommonUtils.log("Запрошена зависимость с добавлением в контейнер - ", requested, "DI CONTAINER", null, 12);

            Object resolved;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer holder = DiContainerHolder.getStore(source);
                Object instance = null;

                // The first cached AuthTokenStore in iteration order wins, so later duplicates are
                // never returned.
                for (Object candidate : ServiceContainer.getInstances(holder)) {
                    if (candidate instanceof AuthTokenStore) {
                        instance = candidate;
                        break;
                    }
                }

                if (instance == null) {
                    // Only a factory keyed exactly by the AuthTokenStore KClass is used.
                    Function0 factory = (Function0) ServiceContainer.getFactories(holder).get(Reflection.getOrCreateKotlinClass(AuthTokenStore.class));
                    if (factory == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthTokenStore.class).getQualifiedName()));
                    }
                    instance = factory.invoke();
                    if (instance == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthTokenStore.class).getQualifiedName()));
                    }
                    // Caching the product lets the scan above find it on the next call, so the
                    // factory is not called again while the product stays cached.
                    ServiceContainer.getInstances(holder).add(instance);
                }

                // A factory result of another type throws here, after it has already been added to
                // instances.
                AuthTokenStore typed = instance instanceof AuthTokenStore ? (AuthTokenStore) instance : null;
                if (typed == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthTokenStore.class).getQualifiedName()));
                }
                resolved = typed;
            } catch (Throwable throwable) {
                ResultCompanion companion = ResultValue.Companion;
                resolved = new Failure(throwable);
            }

            if (ResultValue.exceptionOrNull(resolved) != null) {
                // The holder is passed as both arguments; the returned store goes through the same
                // scan, factory and caching steps.
                ServiceContainer mutable = ServiceResolver6.resolveScope(source, source);
                Object restored = null;

                for (Object candidate : ServiceContainer.getInstances(mutable)) {
                    if (candidate instanceof AuthTokenStore) {
                        restored = candidate;
                        break;
                    }
                }

                if (restored == null) {
                    Function0 factory = (Function0) ServiceContainer.getFactories(mutable).get(Reflection.getOrCreateKotlinClass(AuthTokenStore.class));
                    if (factory == null) {
                        // Second-stage messages come from ClassNameHelper rather than
                        // describeMissing, and they are not caught, so they end the call.
                        throw new ResolutionException(ClassNameHelper.getClassName(AuthTokenStore.class));
                    }
                    restored = factory.invoke();
                    if (restored == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(AuthTokenStore.class));
                    }
                    ServiceContainer.getInstances(mutable).add(restored);
                }

                AuthTokenStore cast = restored instanceof AuthTokenStore ? (AuthTokenStore) restored : null;
                if (cast == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AuthTokenStore.class));
                }
                resolved = cast;
            } else {
                // Reached only on success, so this does not throw and resolved already holds the
                // store.
                ResultKt.throwOnFailure(resolved);
            }

            // A new ElkScreenWalker is built on every call, while the AuthTokenStore inside it may
            // be the shared cached instance.
            return new ElkScreenWalker((AuthTokenStore) resolved);
        } catch (Throwable thrown) {
            // Rethrows the original Throwable as it is, including checked ones, without wrapping
            // it.
            throw sneakyThrow(thrown);
        }
    }

    // Пробрасывает любое исключение без объявления в сигнатуре
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
