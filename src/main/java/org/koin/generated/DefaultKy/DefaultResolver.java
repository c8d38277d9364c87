/*
 * Resolves a RequestParams instance on demand as a zero-argument function, shared through the
 * INSTANCE singleton. The scope comes from ContainerProvider.provide(), and invoke first searches
 * the store from DiContainerHolder.getStore. If anything in that attempt throws, it repeats the
 * same search-or-create in the store returned by ServiceResolver6.resolveScope. In either store a
 * newly created instance is appended to the store's instance list, so later calls find it there
 * instead of calling the factory again.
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

public final class DefaultResolver extends Lambda implements Function0 {
    public static final DefaultResolver INSTANCE;

    public DefaultResolver() {
        super(0);
    }

    // Looks up a cached instance or creates one from the container's factories,
    // falling back to the scope's own store when that fails.
    @Override
    public final Object invoke() {
        final DiContainerHolder container = DiContainerHolder.INSTANCE;

        final DiContainerHolder scope = ContainerProvider.provide();
        final KClass clazz = Reflection.getOrCreateKotlinClass(RequestParams.class);
        final String message = "Запрошена зависимость с добавлением в контейнер - ";
        // Logging happens before any lookup, so a request is logged even when its resolution fails
        // later.
        CommonUtils.logError(message, clazz, "DI CONTAINER", null, 12);
        Object primary;
        // Every throwable in this block, including the ResolutionException thrown below, is caught
        // and turned into a Failure, and that Failure is what sends the lookup to the second
        // store.
        try {
            final ResultCompanion companion = ResultValue.Companion;
            final ServiceContainer memoryCache = DiContainerHolder.getStore(scope);
            Object existing = null;
            // The first RequestParams in the list is taken. Instances of other types in the same
            // list are skipped.
            for (final Object instance : ServiceContainer.getInstances(memoryCache)) {
                if (instance instanceof RequestParams) {
                    existing = instance;
                    break;
                }
            }
            if (existing == null) {
                final LinkedHashMap factories = ServiceContainer.getFactories(memoryCache);
                final KClass key = Reflection.getOrCreateKotlinClass(RequestParams.class);
                // Factories are keyed by KClass. A missing key and a factory that returns null
                // both end in the same exception.
                final Function0 typedFactory = (Function0) factories.get(key);
                final Object created = (typedFactory == null) ? null : typedFactory.invoke();
                if (created == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(RequestParams.class).getQualifiedName()));
                }

                // Caching the new object means a second invoke on the same store returns this
                // instance without calling the factory.
                ServiceContainer.getInstances(memoryCache).add(created);
                existing = created;
            }

            // A factory registered under this key may still return another type. Such a result is
            // dropped here and reported as missing, although it has already been added to the
            // instance list.
            if (!(existing instanceof RequestParams)) {
                existing = null;
            }

            primary = existing;
            if (primary == null) {
                throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(RequestParams.class).getQualifiedName()));
            }
        } catch (final Throwable e) {
            final ResultCompanion companion = ResultValue.Companion;
            final Failure failure = new Failure(e);
            primary = failure;
        }

        // Null here means the first store produced a value, so no second lookup happens, and
        // throwOnFailure has nothing to throw on this path.
        final Throwable fallbackException = ResultValue.exceptionOrNull(primary);
        final RequestParams fallback;
        if (fallbackException == null) {
            ResultKt.throwOnFailure(primary);
            fallback = (RequestParams) primary;
        } else {
            // Unlike the first attempt, nothing here is caught, so a ResolutionException from this
            // store leaves invoke and reaches the caller.
            final ServiceContainer store = ServiceResolver6.resolveScope(scope, scope);
            Object existing = null;
            for (final Object instance : ServiceContainer.getInstances(store)) {
                if (instance instanceof RequestParams) {
                    existing = instance;
                    break;
                }
            }
            if (existing == null) {
                final Function0 typedFactory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(RequestParams.class));
                final Object created = (typedFactory == null) ? null : typedFactory.invoke();
                if (created == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(RequestParams.class));
                }

                ServiceContainer.getInstances(store).add(created);
                existing = created;
            }

            if (!(existing instanceof RequestParams)) {
                existing = null;
            }

            fallback = (RequestParams) existing;
            if (fallback == null) {
                throw new ResolutionException(ClassNameHelper.getClassName(RequestParams.class));
            }
        }

        return fallback;
    }

    static {
        final DefaultResolver obj = new DefaultResolver();
        INSTANCE = obj;
    }
}
