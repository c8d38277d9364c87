/*
 * Builds a ComponentHolder from an ElkConfig and an ElkState taken from the DI scope given at
 * construction. Each of the two dependencies goes through the same two-stage lookup. It searches
 * the store from DiContainerHolder.getStore and, if the type is absent, creates and caches it from
 * the KClass-keyed factory. If that attempt throws for any reason, it repeats the lookup in the
 * store from ServiceResolver6.resolveScope. ElkConfig is resolved first, so a failure on it ends
 * invoke before ElkState is requested or logged.
 */
package org.koin.generated.DefaultKy;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.ReflectionFactory;
import unnamed.CommonUtils;
import kotlin.Result.Failure;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import unnamed.ResultCompanion;
import kotlin.ResultKt;
import unnamed.ResultValue;

public final class PairResolver extends Lambda implements Function0 {
    public final DiContainerHolder scope;

    public PairResolver(final DiContainerHolder scope) {
        super(0);
        this.scope = scope;
    }

    // Resolves both dependencies the same way: cached instance or container factory,
    // falling back to the scope's own store when that fails.
    @Override
    public final ComponentHolder invoke() {
        final DiContainerHolder scope = this.scope;
        final KClass clazz = Reflection.getOrCreateKotlinClass(ElkConfig.class);
        final String message = "Запрошена зависимость с добавлением в контейнер - ";
        // Logging happens before the lookup, so a class is logged even if its resolution then
        // fails.
        CommonUtils.logError(message, clazz, "DI CONTAINER", null, 12);
        Object primary;
        // Exceptions from the store getter, the factory or the missing-instance checks all become
        // a Failure instead of leaving invoke.
        try {
            final ResultCompanion companion = ResultValue.Companion;
            final ServiceContainer memoryCache = DiContainerHolder.getStore(scope);
            Object existing = null;
            // The loop stops at the first ElkConfig in the list. If several were cached, the later
            // ones are never returned.
            for (final Object instance : ServiceContainer.getInstances(memoryCache)) {
                if (instance instanceof ElkConfig) {
                    existing = instance;
                    break;
                }
            }
            if (existing == null) {
                final LinkedHashMap factories = ServiceContainer.getFactories(memoryCache);
                final KClass key = Reflection.getOrCreateKotlinClass(ElkConfig.class);
                final Function0 typedFactory = (Function0) factories.get(key);
                // The factory is called only when no ElkConfig is cached. Its result is appended
                // below, so the next call on this store finds it.
                final Object created = (typedFactory == null) ? null : typedFactory.invoke();
                if (created == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ElkConfig.class).getQualifiedName()));
                }

                ServiceContainer.getInstances(memoryCache).add(created);
                existing = created;
            }

            // If the factory returned something that is not an ElkConfig, the value counts as
            // missing and the code throws. Inside the try, that throw sends resolution to the
            // second store.
            if (!(existing instanceof ElkConfig)) {
                existing = null;
            }

            primary = existing;
            if (primary == null) {
                throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ElkConfig.class).getQualifiedName()));
            }
        } catch (final Throwable e) {
            final ResultCompanion companion = ResultValue.Companion;
            final Failure failure = new Failure(e);
            primary = failure;
        }

        // A non-null exception means the first store failed, and only then is the second store
        // consulted.
        final Throwable fallbackException = ResultValue.exceptionOrNull(primary);
        final ElkConfig fallback;
        if (fallbackException == null) {
            ResultKt.throwOnFailure(primary);
            fallback = (ElkConfig) primary;
        } else {
            // This second attempt runs outside any try. Its ResolutionException, which names the
            // class through ClassNameHelper, reaches the caller of invoke.
            final ServiceContainer store = ServiceResolver6.resolveScope(scope, scope);
            Object existing = null;
            for (final Object instance : ServiceContainer.getInstances(store)) {
                if (instance instanceof ElkConfig) {
                    existing = instance;
                    break;
                }
            }
            if (existing == null) {
                final Function0 typedFactory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(ElkConfig.class));
                final Object created = (typedFactory == null) ? null : typedFactory.invoke();
                if (created == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(ElkConfig.class));
                }

                ServiceContainer.getInstances(store).add(created);
                existing = created;
            }

            if (!(existing instanceof ElkConfig)) {
                existing = null;
            }

            fallback = (ElkConfig) existing;
            if (fallback == null) {
                throw new ResolutionException(ClassNameHelper.getClassName(ElkConfig.class));
            }
        }

        // By this point the ElkConfig is in the instance list of whichever store supplied it,
        // before any ElkState factory runs.
        final ElkConfig force = fallback;
        // The scope field is read again. The ElkState lookup below mirrors the ElkConfig one step
        // for step, with the same primary-then-fallback rule.
        final DiContainerHolder scope2 = this.scope;
        final KClass clazz2 = Reflection.getOrCreateKotlinClass(ElkState.class);
        CommonUtils.logError(message, clazz2, "DI CONTAINER", null, 12);
        Object primary2;
        try {
            final ResultCompanion companion = ResultValue.Companion;
            final ServiceContainer memoryCache = DiContainerHolder.getStore(scope2);
            Object existing = null;
            for (final Object instance : ServiceContainer.getInstances(memoryCache)) {
                if (instance instanceof ElkState) {
                    existing = instance;
                    break;
                }
            }
            if (existing == null) {
                final LinkedHashMap factories = ServiceContainer.getFactories(memoryCache);
                final KClass key = Reflection.getOrCreateKotlinClass(ElkState.class);
                final Function0 typedFactory = (Function0) factories.get(key);
                final Object created = (typedFactory == null) ? null : typedFactory.invoke();
                if (created == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ElkState.class).getQualifiedName()));
                }

                ServiceContainer.getInstances(memoryCache).add(created);
                existing = created;
            }

            if (!(existing instanceof ElkState)) {
                existing = null;
            }

            primary2 = existing;
            // As above, a null after the type check throws inside the try, so it falls back
            // instead of failing outright.
            if (primary2 == null) {
                throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ElkState.class).getQualifiedName()));
            }
        } catch (final Throwable e) {
            final ResultCompanion companion = ResultValue.Companion;
            final Failure failure = new Failure(e);
            primary2 = failure;
        }

        final Throwable fallbackException2 = ResultValue.exceptionOrNull(primary2);
        final ElkState fallback2;
        if (fallbackException2 == null) {
            ResultKt.throwOnFailure(primary2);
            fallback2 = (ElkState) primary2;
        } else {
            // Errors here are not caught. A missing ElkState ends invoke even though ElkConfig was
            // already resolved and cached.
            final ServiceContainer store2 = ServiceResolver6.resolveScope(scope2, scope2);
            Object existing2 = null;
            for (final Object instance2 : ServiceContainer.getInstances(store2)) {
                if (instance2 instanceof ElkState) {
                    existing2 = instance2;
                    break;
                }
            }
            if (existing2 == null) {
                final Function0 typedFactory2 = (Function0) ServiceContainer.getFactories(store2).get(Reflection.getOrCreateKotlinClass(ElkState.class));
                final Object created2 = (typedFactory2 == null) ? null : typedFactory2.invoke();
                if (created2 == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(ElkState.class));
                }

                ServiceContainer.getInstances(store2).add(created2);
                existing2 = created2;
            }

            if (!(existing2 instanceof ElkState)) {
                existing2 = null;
            }

            fallback2 = (ElkState) existing2;
            if (fallback2 == null) {
                throw new ResolutionException(ClassNameHelper.getClassName(ElkState.class));
            }
        }

        final ElkState force2 = fallback2;
        // Both arguments are non-null here, since each path above either yields an instance or
        // throws.
        return new ComponentHolder(force, force2);
    }
}
