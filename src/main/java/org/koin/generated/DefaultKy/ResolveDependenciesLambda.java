/*
 * Builds a FlowStateHolder by resolving three dependencies in fixed order: AppTokenService,
 * AuthSession2, then StateDispatcher. For each one it logs the requested class and looks for an
 * existing instance of that type in the holder's primary container. If none is found, it calls the
 * factory registered under the type's KClass and caches the result. Any failure in that primary
 * attempt is captured as a Result failure and leads to the same lookup in the container from
 * FallbackContainers.resolve, where failures propagate. A failure for one dependency ends invoke
 * before the later ones are requested.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;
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

public final class ResolveDependenciesLambda extends Lambda implements Function0 {
    /**
     * The holder whose primary store, and whose fallback container, are searched on every invoke.
     */
    public final DiContainerHolder this$0;

    public ResolveDependenciesLambda(DiContainerHolder holder) {
        super(0);
        this.this$0 = holder;
    }

    @Override
    public final FlowStateHolder invoke() {
        // Everything thrown inside, including a ResolutionException from a fallback lookup,
        // reaches the caller unchanged through sneakyThrow.
        try {
            DiContainerHolder holder = this.this$0;
            KClass kClass = Reflection.getOrCreateKotlinClass(AppTokenService.class);
            Object absent = null;
            // Logged before each lookup under the "DI CONTAINER" tag with the requested KClass;
            // the trailing null and 12 are passed as they stand.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
                    kClass, "DI CONTAINER", null, 12);
            Object appTokenResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer services = DiContainerHolder.getStore(holder);
                // A linear scan that stops at the first instance that is an AppTokenService,
                // subclasses included. For example, with instances [AuthSession2, S] where S
                // implements AppTokenService, it returns S; an empty list leaves candidate null.
                Iterator iterator = ServiceContainer.getInstances(services).iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!(candidate instanceof AppTokenService));
                if (candidate == null) {
                    LinkedHashMap map = ServiceContainer.getFactories(services);
                    Function0 factory = (Function0) map.get(Reflection.getOrCreateKotlinClass(AppTokenService.class));
                    // The factory is keyed by KClass. A missing factory and a factory that returns
                    // null both end in ResolutionException.
                    if (factory == null || (candidate = factory.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AppTokenService.class).getQualifiedName()));
                    }
                    // A newly built instance is appended to the primary container's list, so later
                    // lookups find it in the scan instead of calling the factory again.
                    ServiceContainer.getInstances(services).add(candidate);
                }
                // A factory result of another type becomes null here and throws
                // ResolutionException instead of ClassCastException.
                appTokenResult = (AppTokenService) (!(candidate instanceof AppTokenService) ? null : candidate);
                if (appTokenResult == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AppTokenService.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                appTokenResult = new Failure(e);
            }
            // Fall back to the secondary container when the primary one can't supply the dependency
            if (ResultValue.exceptionOrNull(appTokenResult) != null) {
                // The holder is passed twice. Anything found or created here is cached in the
                // fallback container's list, not in the primary one.
                ServiceContainer services = FallbackContainers.resolve(holder, holder);
                Iterator iterator = ServiceContainer.getInstances(services).iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!(candidate instanceof AppTokenService));
                if (candidate == null) {
                    Function0 factory = (Function0) ServiceContainer.getFactories(services).get(Reflection.getOrCreateKotlinClass(AppTokenService.class));
                    if (factory == null || (candidate = factory.invoke()) == null) {
                        // Exceptions here are outside the local try, so they leave invoke through
                        // the outer catch and AuthSession2 is never requested.
                        throw new ResolutionException(MissingDependencyMessage.of(AppTokenService.class));
                    }
                    // Caching in the fallback container means the next failed primary lookup finds
                    // this instance in the scan.
                    ServiceContainer.getInstances(services).add(candidate);
                }
                appTokenResult = (AppTokenService) (!(candidate instanceof AppTokenService) ? null : candidate);
                if (appTokenResult == null) {
                    throw new ResolutionException(MissingDependencyMessage.of(AppTokenService.class));
                }
            } else {
                // On success the Result holds the service itself, so throwOnFailure does nothing
                // and the value is used as is.
                ResultKt.throwOnFailure(appTokenResult);
            }
            // Both branches leave a non-null AppTokenService here.
            AppTokenService appTokenService = (AppTokenService) appTokenResult;

            // AuthSession2 follows the same primary-then-fallback steps and starts only once
            // AppTokenService has been resolved.
            DiContainerHolder authHolder = this.this$0;
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
                    Reflection.getOrCreateKotlinClass(AuthSession2.class), "DI CONTAINER", null, 12);
            Object authSessionResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer services = DiContainerHolder.getStore(authHolder);
                Iterator iterator = ServiceContainer.getInstances(services).iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!(candidate instanceof AuthSession2));
                if (candidate == null) {
                    LinkedHashMap map = ServiceContainer.getFactories(services);
                    Function0 factory = (Function0) map.get(Reflection.getOrCreateKotlinClass(AuthSession2.class));
                    if (factory == null || (candidate = factory.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthSession2.class).getQualifiedName()));
                    }
                    // Cached in the primary container so the factory is not called again for later
                    // lookups there.
                    ServiceContainer.getInstances(services).add(candidate);
                }
                // A factory result of another type becomes null and ends in ResolutionException
                // instead of a ClassCastException.
                authSessionResult = (AuthSession2) (!(candidate instanceof AuthSession2) ? null : candidate);
                if (authSessionResult == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthSession2.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                authSessionResult = new Failure(e);
            }
            // Fallback failures for AuthSession2 propagate uncaught, so StateDispatcher is never
            // requested.
            if (ResultValue.exceptionOrNull(authSessionResult) != null) {
                ServiceContainer services = FallbackContainers.resolve(authHolder, authHolder);
                Iterator iterator = ServiceContainer.getInstances(services).iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!(candidate instanceof AuthSession2));
                if (candidate == null) {
                    Function0 factory = (Function0) ServiceContainer.getFactories(services).get(Reflection.getOrCreateKotlinClass(AuthSession2.class));
                    if (factory == null || (candidate = factory.invoke()) == null) {
                        throw new ResolutionException(MissingDependencyMessage.of(AuthSession2.class));
                    }
                    ServiceContainer.getInstances(services).add(candidate);
                }
                authSessionResult = (AuthSession2) (!(candidate instanceof AuthSession2) ? null : candidate);
                if (authSessionResult == null) {
                    throw new ResolutionException(MissingDependencyMessage.of(AuthSession2.class));
                }
            } else {
                // On success the Result holds the session itself, and throwOnFailure does nothing.
                ResultKt.throwOnFailure(authSessionResult);
            }
            AuthSession2 authSession = (AuthSession2) authSessionResult;

            // StateDispatcher is resolved last, with the same primary-then-fallback order.
            DiContainerHolder dispatcherHolder = this.this$0;
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
                    Reflection.getOrCreateKotlinClass(StateDispatcher.class), "DI CONTAINER", null, 12);
            Object dispatcherResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer services = DiContainerHolder.getStore(dispatcherHolder);
                Iterator iterator = ServiceContainer.getInstances(services).iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!(candidate instanceof StateDispatcher));
                if (candidate == null) {
                    LinkedHashMap map = ServiceContainer.getFactories(services);
                    Function0 factory = (Function0) map.get(Reflection.getOrCreateKotlinClass(StateDispatcher.class));
                    if (factory == null || (candidate = factory.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(StateDispatcher.class).getQualifiedName()));
                    }
                    // Cached in the primary container, like the other two dependencies.
                    ServiceContainer.getInstances(services).add(candidate);
                }
                dispatcherResult = (StateDispatcher) (!(candidate instanceof StateDispatcher) ? null : candidate);
                if (dispatcherResult == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(StateDispatcher.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                // Captures any primary failure, which selects the fallback lookup below.
                dispatcherResult = new Failure(e);
            }
            if (ResultValue.exceptionOrNull(dispatcherResult) != null) {
                ServiceContainer services = FallbackContainers.resolve(dispatcherHolder, dispatcherHolder);
                Iterator iterator = ServiceContainer.getInstances(services).iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!(candidate instanceof StateDispatcher));
                if (candidate == null) {
                    Function0 factory = (Function0) ServiceContainer.getFactories(services).get(Reflection.getOrCreateKotlinClass(StateDispatcher.class));
                    if (factory == null || (candidate = factory.invoke()) == null) {
                        throw new ResolutionException(MissingDependencyMessage.of(StateDispatcher.class));
                    }
                    ServiceContainer.getInstances(services).add(candidate);
                }
                // absent is never reassigned and stays null, so a factory result of another type
                // becomes null here and throws like the other checks.
                dispatcherResult = (StateDispatcher) (candidate instanceof StateDispatcher ? candidate : absent);
                if (dispatcherResult == null) {
                    throw new ResolutionException(MissingDependencyMessage.of(StateDispatcher.class));
                }
            } else {
                ResultKt.throwOnFailure(dispatcherResult);
            }
            StateDispatcher stateDispatcher = (StateDispatcher) dispatcherResult;
            // The constructor arguments follow resolution order: service, session, dispatcher.
            return new FlowStateHolder(appTokenService, authSession, stateDispatcher);
        } catch (Throwable thrown) {
            // T is inferred as RuntimeException here, so checked exceptions pass through invoke
            // without a throws clause. The return type only lets this line be written as a throw.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown whatever its
        // type.
        throw (T) thrown;
    }
}
