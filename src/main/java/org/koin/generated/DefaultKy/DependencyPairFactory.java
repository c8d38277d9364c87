/*
 * Resolves a CacheStore and then an AppTokenService and returns both in a PairHolder. Each
 * dependency follows the same two-stage path. First it scans the holder's container for a cached
 * instance, or else runs and caches the factory registered under that type's KClass. On any
 * throwable it repeats this against the container from ServiceResolver.resolveScope. The two
 * resolutions run one after the other, so a failed CacheStore fallback ends invoke before
 * AppTokenService is looked up.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Reflection;
import unnamed.CommonUtils;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.ResultKt;
import kotlin.jvm.internal.Lambda;
import unnamed.ResultCompanion;
import kotlin.Result.Failure;
import kotlin.reflect.KClass;
import unnamed.ResultValue;

public final class DependencyPairFactory extends Lambda implements Function0 {
    /**
     * Source of the primary container and the argument to resolveScope for each fallback.
     */
    public final DiContainerHolder this$0;

    public DependencyPairFactory(DiContainerHolder holder) {
        super(0);
        this.this$0 = holder;
    }

    // Each dependency is taken from the cached instances or the registered factory,
    // falling back to the resolved scope when the first lookup fails.
    @Override
    @NotNull
    public final PairHolder invoke() {
        try {
            DiContainerHolder holder = this.this$0;
            KClass cacheStoreClass = Reflection.getOrCreateKotlinClass(CacheStore.class);
            // Each lookup is logged with its KClass before any search, with the same message and
            // tag that ContextFactory uses.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
                    cacheStoreClass, "DI CONTAINER", null, 12);
            Object cacheResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer container = DiContainerHolder.getContainer(holder);
                // First-match scan: for instances [someString, cacheStore] the loop skips the
                // String and stops at cacheStore; for an empty list instance becomes null.
                Iterator iterator = ServiceContainer.getInstances(container).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof CacheStore));
                if (instance == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(container);
                    Function0 function = (Function0) factories.get(Reflection.getOrCreateKotlinClass(CacheStore.class));
                    // No registered factory or a null product raises ResolutionException, which is
                    // caught below and stored as a Failure so that the fallback runs.
                    if (function == null || (instance = function.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(CacheStore.class).getQualifiedName()));
                    }
                    // The product joins the container's instance list, so a later CacheStore
                    // lookup on this container finds it without calling the factory.
                    ServiceContainer.getInstances(container).add(instance);
                }
                // The type check follows caching; a product that is not a CacheStore becomes a
                // ResolutionException and triggers the fallback.
                cacheResult = (CacheStore) (!(instance instanceof CacheStore) ? null : instance);
                if (cacheResult == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(CacheStore.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                cacheResult = new Failure(e);
            }
            // Worked case: a primary container with no cached CacheStore and no CacheStore factory
            // yields a Failure here, so the search repeats on resolveScope(holder, holder).
            if (ResultValue.exceptionOrNull(cacheResult) != null) {
                ServiceContainer container = ServiceResolver.resolveScope(holder, holder);
                Iterator iterator = ServiceContainer.getInstances(container).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof CacheStore));
                if (instance == null) {
                    Function0 function = (Function0) ServiceContainer.getFactories(container).get(Reflection.getOrCreateKotlinClass(CacheStore.class));
                    if (function == null || (instance = function.invoke()) == null) {
                        // Unlike the first stage, this exception is not caught locally; it aborts
                        // invoke and skips the AppTokenService lookup.
                        throw new ResolutionException(ClassNameHelper.getClassName(CacheStore.class));
                    }
                    ServiceContainer.getInstances(container).add(instance);
                }
                cacheResult = (CacheStore) (!(instance instanceof CacheStore) ? null : instance);
                if (cacheResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(CacheStore.class));
                }
            } else {
                // The success branch only unwraps; a Failure would already have taken the
                // fallback, so throwOnFailure has nothing to throw.
                ResultKt.throwOnFailure(cacheResult);
            }
            CacheStore cacheStore = (CacheStore) cacheResult;
            // AppTokenService resolution starts only once cacheStore is in hand, using the same
            // holder and the same two-stage path.
            DiContainerHolder tokenServiceHolder = this.this$0;
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
                    Reflection.getOrCreateKotlinClass(AppTokenService.class), "DI CONTAINER", null, 12);
            Object tokenResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer container = DiContainerHolder.getContainer(tokenServiceHolder);
                Iterator iterator = ServiceContainer.getInstances(container).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof AppTokenService));
                if (instance == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(container);
                    Function0 function = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AppTokenService.class));
                    if (function == null || (instance = function.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AppTokenService.class).getQualifiedName()));
                    }
                    ServiceContainer.getInstances(container).add(instance);
                }
                tokenResult = (AppTokenService) (!(instance instanceof AppTokenService) ? null : instance);
                if (tokenResult == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AppTokenService.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                tokenResult = new Failure(e);
            }
            if (ResultValue.exceptionOrNull(tokenResult) != null) {
                // The token fallback searches the container from resolveScope, regardless of which
                // container supplied cacheStore.
                ServiceContainer container = ServiceResolver.resolveScope(tokenServiceHolder, tokenServiceHolder);
                Iterator iterator = ServiceContainer.getInstances(container).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof AppTokenService));
                if (instance == null) {
                    Function0 function = (Function0) ServiceContainer.getFactories(container).get(Reflection.getOrCreateKotlinClass(AppTokenService.class));
                    if (function == null || (instance = function.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(AppTokenService.class));
                    }
                    ServiceContainer.getInstances(container).add(instance);
                }
                tokenResult = (AppTokenService) (instance instanceof AppTokenService ? instance : null);
                if (tokenResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AppTokenService.class));
                }
            } else {
                ResultKt.throwOnFailure(tokenResult);
            }
            AppTokenService appTokenService = (AppTokenService) tokenResult;
            // Both values are non-null here because every null path above throws.
            return new PairHolder(cacheStore, appTokenService);
        } catch (Throwable thrown) {
            // A throwable escaping from either dependency's fallback is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to the inferred T lets a checked throwable pass without a throws
        // clause; this method never returns normally.
        throw (T) thrown;
    }
}
