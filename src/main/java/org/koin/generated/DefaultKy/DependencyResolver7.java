/*
 * Builds a ResponseHandler by resolving four dependencies in order, ResponseHandlerService,
 * CacheStore, AppTokenService and AppScopeHolder, and passing them to its constructor. Each
 * follows the same two-stage lookup: first the shared store of the captured DiContainerHolder,
 * then, if that failed, the container from ServiceResolver6.resolveScope. Inside a container the
 * first stored instance of the wanted type wins; otherwise the factory registered under that
 * type's KClass runs and its result is added to the instance list. A first-stage failure is caught
 * into a Result, while a second-stage failure propagates out of invoke.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.Result.Failure;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import unnamed.ResultCompanion;
import kotlin.ResultKt;
import unnamed.ResultValue;

/**
 * Holds only the container holder, so each invoke repeats the whole resolution, reusing instances
 * already stored and creating missing ones.
 */
public final class DependencyResolver7 extends Lambda implements Function0 {
    public final DiContainerHolder container;

    public DependencyResolver7(DiContainerHolder diContainerHolder) {
        super(0);
        this.container = diContainerHolder;
    }

    @Override
    public final ResponseHandler invoke() {
        // This try catches every Throwable, including ResolutionException from the fallback
        // stages, and rethrows it through sneakyThrow, so callers see the original exception type.
        try {
            DiContainerHolder holder = this.container;
            // serviceType feeds only the log call; the lookups below call
            // Reflection.getOrCreateKotlinClass again for the factory key and the error messages.
            KClass serviceType = Reflection.getOrCreateKotlinClass(ResponseHandlerService.class);
            // A log entry with the requested KClass and the DI CONTAINER tag is written before
            // each of the four lookups, so one successful invoke writes four entries even when
            // every instance is already stored.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", serviceType, "DI CONTAINER", null, 12);

            Object serviceResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                // getStore reads the holder's single store field, so this first stage searches the
                // same container that DiContainerHolder.getOrLogError resolves from.
                ServiceContainer store = DiContainerHolder.getStore(holder);
                // The scan walks instances in iteration order and stops at the first element that
                // is a ResponseHandlerService, so a stored subtype also satisfies the request;
                // with no match candidate ends as null.
                Iterator iterator = ServiceContainer.getInstances(store).iterator();

                Object candidate;
                while (true) {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }

                    candidate = iterator.next();
                    if (candidate instanceof ResponseHandlerService) {
                        break;
                    }
                }

                if (candidate == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(store);
                    Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(ResponseHandlerService.class));
                    // Two cases throw here: no factory is registered for the KClass, or the
                    // factory returns null. An empty container with no factory throws, and the
                    // catch below turns that into a Failure.
                    if (factory == null || (candidate = factory.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ResponseHandlerService.class).getQualifiedName()));
                    }

                    // Storing the created object lets the next lookup for this type find it in the
                    // scan above instead of calling the factory again.
                    ServiceContainer.getInstances(store).add(candidate);
                }

                // The type check comes after the add, so a factory result of another type stays in
                // the instance list while this lookup still ends in ResolutionException.
                serviceResult = candidate instanceof ResponseHandlerService ? (ResponseHandlerService) candidate : null;
                if (serviceResult == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ResponseHandlerService.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                serviceResult = new Failure(e);
            }

            // exceptionOrNull gives the stored throwable for a Failure and null for a found
            // instance, so only a failed first stage reaches the scoped lookup.
            Throwable serviceError = ResultValue.exceptionOrNull(serviceResult);
            if (serviceError != null) {
                // Fall back to the scoped container when the shared store cannot provide the dependency
                ServiceContainer scope = ServiceResolver6.resolveScope(holder, holder);
                // The scan here works like the first stage, but its errors are not caught locally,
                // so a miss in both containers ends invoke through the outer catch.
                Iterator iterator = ServiceContainer.getInstances(scope).iterator();

                Object candidate;
                while (true) {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }

                    candidate = iterator.next();
                    if (candidate instanceof ResponseHandlerService) {
                        break;
                    }
                }

                if (candidate == null) {
                    Function0 factory = (Function0) ServiceContainer.getFactories(scope).get(Reflection.getOrCreateKotlinClass(ResponseHandlerService.class));
                    if (factory == null || (candidate = factory.invoke()) == null) {
                        // This stage reports the missing type with ClassNameHelper.getClassName
                        // rather than describeMissing, so its message differs from the first
                        // stage's.
                        throw new ResolutionException(ClassNameHelper.getClassName(ResponseHandlerService.class));
                    }

                    ServiceContainer.getInstances(scope).add(candidate);
                }

                serviceResult = candidate instanceof ResponseHandlerService ? (ResponseHandlerService) candidate : null;
                if (serviceResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(ResponseHandlerService.class));
                }
            } else {
                // On success the result is the instance itself, so throwOnFailure lets it through
                // to the cast below.
                ResultKt.throwOnFailure(serviceResult);
            }

            // Both paths leave serviceResult holding a ResponseHandlerService, which makes this
            // cast hold.
            ResponseHandlerService service = (ResponseHandlerService) serviceResult;
            DiContainerHolder cacheHolder = this.container;
            // CacheStore is resolved next with the same two stages; this block and the two after
            // it differ only in the class used for the scan, the factory key and the error text.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(CacheStore.class), "DI CONTAINER", null, 12);

            Object cacheResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer store = DiContainerHolder.getStore(cacheHolder);
                Iterator iterator = ServiceContainer.getInstances(store).iterator();

                Object candidate;
                while (true) {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }

                    candidate = iterator.next();
                    if (candidate instanceof CacheStore) {
                        break;
                    }
                }

                if (candidate == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(store);
                    Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(CacheStore.class));
                    if (factory == null || (candidate = factory.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(CacheStore.class).getQualifiedName()));
                    }

                    ServiceContainer.getInstances(store).add(candidate);
                }

                cacheResult = candidate instanceof CacheStore ? (CacheStore) candidate : null;
                if (cacheResult == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(CacheStore.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                cacheResult = new Failure(e);
            }

            Throwable cacheError = ResultValue.exceptionOrNull(cacheResult);
            if (cacheError != null) {
                // Each dependency picks its container on its own: CacheStore can come from the
                // scope even when ResponseHandlerService came from the shared store.
                ServiceContainer scope = ServiceResolver6.resolveScope(cacheHolder, cacheHolder);
                Iterator iterator = ServiceContainer.getInstances(scope).iterator();

                Object candidate;
                while (true) {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }

                    candidate = iterator.next();
                    if (candidate instanceof CacheStore) {
                        break;
                    }
                }

                if (candidate == null) {
                    Function0 factory = (Function0) ServiceContainer.getFactories(scope).get(Reflection.getOrCreateKotlinClass(CacheStore.class));
                    if (factory == null || (candidate = factory.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(CacheStore.class));
                    }

                    ServiceContainer.getInstances(scope).add(candidate);
                }

                cacheResult = candidate instanceof CacheStore ? (CacheStore) candidate : null;
                if (cacheResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(CacheStore.class));
                }
            } else {
                ResultKt.throwOnFailure(cacheResult);
            }

            CacheStore cacheStore = (CacheStore) cacheResult;
            DiContainerHolder tokenHolder = this.container;
            // AppTokenService is resolved third; if it fails, the two instances already resolved
            // stay in their containers, since nothing is removed.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(AppTokenService.class), "DI CONTAINER", null, 12);

            Object tokenResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer store = DiContainerHolder.getStore(tokenHolder);
                Iterator iterator = ServiceContainer.getInstances(store).iterator();

                Object candidate;
                while (true) {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }

                    candidate = iterator.next();
                    if (candidate instanceof AppTokenService) {
                        break;
                    }
                }

                if (candidate == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(store);
                    Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AppTokenService.class));
                    if (factory == null || (candidate = factory.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AppTokenService.class).getQualifiedName()));
                    }

                    ServiceContainer.getInstances(store).add(candidate);
                }

                tokenResult = candidate instanceof AppTokenService ? (AppTokenService) candidate : null;
                if (tokenResult == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AppTokenService.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                tokenResult = new Failure(e);
            }

            Throwable tokenError = ResultValue.exceptionOrNull(tokenResult);
            if (tokenError != null) {
                ServiceContainer scope = ServiceResolver6.resolveScope(tokenHolder, tokenHolder);
                Iterator iterator = ServiceContainer.getInstances(scope).iterator();

                Object candidate;
                while (true) {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }

                    candidate = iterator.next();
                    if (candidate instanceof AppTokenService) {
                        break;
                    }
                }

                if (candidate == null) {
                    Function0 factory = (Function0) ServiceContainer.getFactories(scope).get(Reflection.getOrCreateKotlinClass(AppTokenService.class));
                    if (factory == null || (candidate = factory.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(AppTokenService.class));
                    }

                    // Storing the object in the scoped container lets a later invoke that misses
                    // in the shared store find it here without running the factory.
                    ServiceContainer.getInstances(scope).add(candidate);
                }

                tokenResult = candidate instanceof AppTokenService ? (AppTokenService) candidate : null;
                if (tokenResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AppTokenService.class));
                }
            } else {
                ResultKt.throwOnFailure(tokenResult);
            }

            AppTokenService tokenService = (AppTokenService) tokenResult;
            DiContainerHolder scopeHolder = this.container;
            // AppScopeHolder is resolved last; the ResponseHandler is built only after all four
            // lookups succeed.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(AppScopeHolder.class), "DI CONTAINER", null, 12);

            Object scopeResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer store = DiContainerHolder.getStore(scopeHolder);
                Iterator iterator = ServiceContainer.getInstances(store).iterator();

                Object candidate;
                while (true) {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }

                    candidate = iterator.next();
                    if (candidate instanceof AppScopeHolder) {
                        break;
                    }
                }

                if (candidate == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(store);
                    Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AppScopeHolder.class));
                    if (factory == null || (candidate = factory.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AppScopeHolder.class).getQualifiedName()));
                    }

                    ServiceContainer.getInstances(store).add(candidate);
                }

                scopeResult = candidate instanceof AppScopeHolder ? (AppScopeHolder) candidate : null;
                if (scopeResult == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AppScopeHolder.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                scopeResult = new Failure(e);
            }

            Throwable scopeError = ResultValue.exceptionOrNull(scopeResult);
            if (scopeError != null) {
                ServiceContainer scope = ServiceResolver6.resolveScope(scopeHolder, scopeHolder);
                Iterator iterator = ServiceContainer.getInstances(scope).iterator();

                Object candidate;
                while (true) {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }

                    candidate = iterator.next();
                    if (candidate instanceof AppScopeHolder) {
                        break;
                    }
                }

                if (candidate == null) {
                    Function0 factory = (Function0) ServiceContainer.getFactories(scope).get(Reflection.getOrCreateKotlinClass(AppScopeHolder.class));
                    if (factory == null || (candidate = factory.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(AppScopeHolder.class));
                    }

                    ServiceContainer.getInstances(scope).add(candidate);
                }

                scopeResult = candidate instanceof AppScopeHolder ? (AppScopeHolder) candidate : null;
                if (scopeResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AppScopeHolder.class));
                }
            } else {
                ResultKt.throwOnFailure(scopeResult);
            }

            AppScopeHolder appScopeHolder = (AppScopeHolder) scopeResult;
            // Argument order matches resolution order: service, cache store, token service, scope
            // holder.
            return new ResponseHandler(service, cacheStore, tokenService, appScopeHolder);
        } catch (Throwable thrown) {
            // sneakyThrow raises the exception itself and never returns, so this throw never
            // executes; it makes the catch block end in a throw.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked at run time, so the same object is thrown with its
        // own runtime type.
        throw (T) thrown;
    }
}
