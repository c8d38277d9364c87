/*
 * Builds a BindingHolder from a SessionListener and an AppTokenService, each resolved from a DI
 * container, as a function taking no arguments. The two types are resolved one after the other
 * with the same two-step procedure. First comes a scan of the holder's store, then that store's
 * registered factory, with the created object cached there. If that step fails, a second attempt
 * runs against the container from ServiceResolver6.resolveScope. The SessionListener must resolve
 * first: if both of its attempts fail, the token service is never looked up. Any throwable escapes
 * invoke unchanged through sneakyThrow.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import unnamed.CommonUtils;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.ResultKt;
import kotlin.jvm.internal.Lambda;
import kotlin.Result.Failure;
import kotlin.reflect.KClass;
import unnamed.ResultValue;

public final class PairDependencyResolver extends Lambda implements Function0 {
    public final DiContainerHolder holder;

    public PairDependencyResolver(DiContainerHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final BindingHolder invoke() {
        try {
            DiContainerHolder holder = this.holder;
            KClass kClass = Reflection.getOrCreateKotlinClass(SessionListener.class);
            // Logs the SessionListener KClass under the DI CONTAINER tag before the lookup, so the
            // log shows the request even if it fails.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", kClass, "DI CONTAINER", null, 12);
            Object sessionResult;
            // Look the instance up in the holder's container, creating it from its factory if needed
            try {
                ServiceContainer container = DiContainerHolder.getStore(holder);
                Iterator iterator = ServiceContainer.getInstances(container).iterator();
                Object instance;
                // Returns the first stored SessionListener in list order. With no match, including
                // an empty list, instance ends up null and the factory path runs.
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof SessionListener));
                if (instance == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(container);
                    Function0 function = (Function0) factories.get(Reflection.getOrCreateKotlinClass(SessionListener.class));
                    // A missing factory and a factory returning null throw alike. Inside this try
                    // they become a Failure, so the scope container still gets its chance.
                    if (function == null || (instance = function.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.missingMessage(Reflection.getOrCreateKotlinClass(SessionListener.class).getQualifiedName()));
                    }
                    // Caching the created listener means the next resolution from this store finds
                    // it in the scan and skips the factory.
                    ServiceContainer.getInstances(container).add(instance);
                }
                // Only a factory result can fail this type check, because the scan stops on a
                // SessionListener.
                sessionResult = (SessionListener) (!(instance instanceof SessionListener) ? null : instance);
                if (sessionResult == null) {
                    throw new ResolutionException(ServiceContainer.missingMessage(Reflection.getOrCreateKotlinClass(SessionListener.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                // sessionResult now holds either the listener or a Failure that wraps the error;
                // the check below tells the two apart.
                sessionResult = new Failure(e);
            }
            // On failure, retry with the container resolved for the scope
            if (ResultValue.exceptionOrNull(sessionResult) != null) {
                // Example: if the holder's store has neither a SessionListener nor a factory for
                // it, the first attempt fails. The scope container is then searched, and if it
                // holds a listener, that one is used.
                ServiceContainer container = ServiceResolver6.resolveScope(holder, holder);
                Iterator iterator = ServiceContainer.getInstances(container).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof SessionListener));
                if (instance == null) {
                    Function0 function = (Function0) ServiceContainer.getFactories(container).get(Reflection.getOrCreateKotlinClass(SessionListener.class));
                    // Unlike the first attempt, this throw is not caught locally; it ends the
                    // whole resolution, and the token lookup below never runs.
                    if (function == null || (instance = function.invoke()) == null) {
                        throw new ResolutionException(DependencyErrors.missingMessage(SessionListener.class));
                    }
                    ServiceContainer.getInstances(container).add(instance);
                }
                // As in the first attempt, a non-matching factory result leaves sessionResult null
                // and throws.
                sessionResult = (SessionListener) (!(instance instanceof SessionListener) ? null : instance);
                if (sessionResult == null) {
                    throw new ResolutionException(DependencyErrors.missingMessage(SessionListener.class));
                }
            } else {
                // Here sessionResult is the listener, not a Failure, so this call does not throw.
                ResultKt.throwOnFailure(sessionResult);
            }
            SessionListener sessionListener = (SessionListener) sessionResult;
            // The token service is resolved from the same holder, independently of which container
            // supplied the listener.
            DiContainerHolder tokenHolder = this.holder;
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(AppTokenService.class), "DI CONTAINER", null, 12);
            Object tokenResult;
            try {
                // Same first attempt as for the listener, now matching AppTokenService. Errors
                // become a Failure in the catch below.
                ServiceContainer container = DiContainerHolder.getStore(tokenHolder);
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
                        throw new ResolutionException(ServiceContainer.missingMessage(Reflection.getOrCreateKotlinClass(AppTokenService.class).getQualifiedName()));
                    }
                    ServiceContainer.getInstances(container).add(instance);
                }
                // A scanned AppTokenService always passes; only a factory result of another type
                // yields null and throws.
                tokenResult = (AppTokenService) (!(instance instanceof AppTokenService) ? null : instance);
                if (tokenResult == null) {
                    throw new ResolutionException(ServiceContainer.missingMessage(Reflection.getOrCreateKotlinClass(AppTokenService.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                tokenResult = new Failure(e);
            }
            // Falls back only when the first attempt reported an exception, so a token service
            // found in the holder's store skips resolveScope.
            if (ResultValue.exceptionOrNull(tokenResult) != null) {
                // Errors from here on are not caught locally; they reach the outer catch and are
                // rethrown to the caller.
                ServiceContainer container = ServiceResolver6.resolveScope(tokenHolder, tokenHolder);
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
                        throw new ResolutionException(DependencyErrors.missingMessage(AppTokenService.class));
                    }
                    // The created token service is cached in the scope container, not in the
                    // holder's store.
                    ServiceContainer.getInstances(container).add(instance);
                }
                tokenResult = (AppTokenService) (instance instanceof AppTokenService ? instance : null);
                if (tokenResult == null) {
                    throw new ResolutionException(DependencyErrors.missingMessage(AppTokenService.class));
                }
            } else {
                // No exception was reported, so tokenResult is the service itself and this call
                // does not throw.
                ResultKt.throwOnFailure(tokenResult);
            }
            AppTokenService tokenService = (AppTokenService) tokenResult;
            // Both parts are non-null here: each path either returns an object of the right type
            // or throws.
            return new BindingHolder(sessionListener, tokenService);
        } catch (Throwable thrown) {
            // sneakyThrow never returns; writing throw satisfies Java's definite-return rule, and
            // the original throwable reaches the caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
