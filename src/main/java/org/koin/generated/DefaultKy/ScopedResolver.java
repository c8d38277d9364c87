/*
 * Resolves a ScopeOwner from the DI scope passed at construction and wraps it in a new StateHolder
 * on every call. The lookup first searches the store from DiContainerHolder.getStore and, when
 * none is found, creates and caches an instance through the KClass-keyed factory map. Any
 * throwable in that attempt becomes a Failure, which sends the lookup to the store from
 * ServiceResolver6.resolveScope. Only the ScopeOwner is cached; the StateHolder is new each time.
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

public final class ScopedResolver extends Lambda implements Function0 {
    public final DiContainerHolder scope;

    public ScopedResolver(final DiContainerHolder scope) {
        super(0);
        this.scope = scope;
    }

    // Looks up a cached instance or creates one from the container's factories,
    // falling back to the scope's own store when that fails.
    @Override
    public final StateHolder invoke() {
        final DiContainerHolder scope = this.scope;
        final KClass clazz = Reflection.getOrCreateKotlinClass(ScopeOwner.class);
        final String message = "Запрошена зависимость с добавлением в контейнер - ";
        // The request is logged before the lookup, so it appears in the log even when resolution
        // fails.
        CommonUtils.logError(message, clazz, "DI CONTAINER", null, 12);
        Object primary;
        try {
            final ResultCompanion companion = ResultValue.Companion;
            final ServiceContainer memoryCache = DiContainerHolder.getStore(scope);
            Object existing = null;
            for (final Object instance : ServiceContainer.getInstances(memoryCache)) {
                // The first cached ScopeOwner is reused, and any later ones in the list are
                // ignored.
                if (instance instanceof ScopeOwner) {
                    existing = instance;
                    break;
                }
            }
            if (existing == null) {
                final LinkedHashMap factories = ServiceContainer.getFactories(memoryCache);
                final KClass key = Reflection.getOrCreateKotlinClass(ScopeOwner.class);
                final Function0 typedFactory = (Function0) factories.get(key);
                // A missing factory and a factory returning null are handled alike: both throw,
                // and the catch below turns that throw into a fallback.
                final Object created = (typedFactory == null) ? null : typedFactory.invoke();
                if (created == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ScopeOwner.class).getQualifiedName()));
                }

                // Appending the new instance makes the next invoke on this store skip the factory.
                ServiceContainer.getInstances(memoryCache).add(created);
                existing = created;
            }

            // A factory result of another type is treated as missing, even though it has already
            // been added to the list.
            if (!(existing instanceof ScopeOwner)) {
                existing = null;
            }

            primary = existing;
            if (primary == null) {
                throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ScopeOwner.class).getQualifiedName()));
            }
        } catch (final Throwable e) {
            final ResultCompanion companion = ResultValue.Companion;
            final Failure failure = new Failure(e);
            primary = failure;
        }

        final Throwable fallbackException = ResultValue.exceptionOrNull(primary);
        final ScopeOwner fallback;
        if (fallbackException == null) {
            ResultKt.throwOnFailure(primary);
            fallback = (ScopeOwner) primary;
        } else {
            // The fallback is not wrapped in a try, so its ResolutionException propagates to the
            // caller of invoke.
            final ServiceContainer store = ServiceResolver6.resolveScope(scope, scope);
            Object existing = null;
            for (final Object instance : ServiceContainer.getInstances(store)) {
                if (instance instanceof ScopeOwner) {
                    existing = instance;
                    break;
                }
            }
            if (existing == null) {
                final Function0 typedFactory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(ScopeOwner.class));
                final Object created = (typedFactory == null) ? null : typedFactory.invoke();
                if (created == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(ScopeOwner.class));
                }

                ServiceContainer.getInstances(store).add(created);
                existing = created;
            }

            if (!(existing instanceof ScopeOwner)) {
                existing = null;
            }

            fallback = (ScopeOwner) existing;
            if (fallback == null) {
                throw new ResolutionException(ClassNameHelper.getClassName(ScopeOwner.class));
            }
        }

        final ScopeOwner force = fallback;
        // Each invoke builds a fresh StateHolder, while the ScopeOwner inside it is shared through
        // the store's cache.
        return new StateHolder(force);
    }
}
