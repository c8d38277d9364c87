/*
 * Builds an ElkDataSyncer by resolving its five constructor dependencies one after another from a
 * DiContainerHolder, then passing them to the constructor in that order. Each dependency goes
 * through the same two-stage lookup. First it scans the container's instance list for an object of
 * the wanted type; if none is there, it invokes the factory registered under the type's Kotlin
 * class and appends the result to the list. A failure in that first stage is captured as a kotlin
 * Result Failure and triggers the same lookup against the container returned by
 * ServiceResolver6.resolveScope. Any throwable escaping that second stage reaches the outer catch
 * and is rethrown unchanged through sneakyThrow.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.ReflectionFactory;
import unnamed.CommonUtils;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import unnamed.ResultCompanion;
import kotlin.ResultKt;
import unnamed.ResultValue;

/**
 * Zero-argument Kotlin function object used as a provider: each invoke constructs a new
 * ElkDataSyncer, while the dependencies handed to it may be instances already stored in the
 * container by earlier calls.
 */
public final class DependencyFactory extends Lambda implements Function0 {
    /**
     * Holder read at the start of each of the five resolutions; both the primary container and the
     * fallback scope are derived from it.
     */
    public final DiContainerHolder container;

    public DependencyFactory(DiContainerHolder diContainerHolder) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.container = diContainerHolder;
    }

    @Override
    public final ElkDataSyncer invoke() {
        try {
            DiContainerHolder scopeHolder = this.container;
            // The request is logged before the lookup, so the message appears on every call,
            // whether or not the instance is already stored.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
                    Reflection.getOrCreateKotlinClass(AppScopeHolder.class), "DI CONTAINER", null, 12);
            Object appScopeResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                // Fetching the container sits inside the try, so a failure here also falls through
                // to the fallback scope instead of aborting the whole call.
                ServiceContainer serviceContainer = DiContainerHolder.getContainer(scopeHolder);
                Iterator iterator = ServiceContainer.getInstances(serviceContainer).iterator();
                Object instance;
                // Linear scan that stops at the first element assignable to AppScopeHolder; if the
                // list holds two matches, the earlier one wins. When the iterator runs out,
                // instance is reset to null so a non-matching last element is not mistaken for a
                // hit.
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof AppScopeHolder));
                if (instance == null) {
                    // Only reached when no stored instance matched; the factory map is keyed by
                    // the exact KClass, so a factory registered under any other key is not found
                    // here.
                    LinkedHashMap factories = ServiceContainer.getFactories(serviceContainer);
                    Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AppScopeHolder.class));
                    // A missing factory and a factory returning null are treated alike: both raise
                    // ResolutionException, which the catch below turns into a Failure.
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AppScopeHolder.class).getQualifiedName()));
                    }
                    // The new object is appended to the instance list, so a later scan for this
                    // type finds it instead of invoking the factory again, provided it has the
                    // requested type.
                    ServiceContainer.getInstances(serviceContainer).add(instance);
                }
                // Guards the factory path: a factory may return an object of another type, in
                // which case this yields null and the following check throws.
                appScopeResult = (AppScopeHolder) (!(instance instanceof AppScopeHolder) ? null : instance);
                if (appScopeResult == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AppScopeHolder.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                // Any throwable, including one thrown by the factory itself, is stored as a
                // Failure value instead of propagating, which is what lets the fallback below run.
                appScopeResult = new Failure(e);
            }
            // Retry through the scope resolver when the container lookup failed
            if (ResultValue.exceptionOrNull(appScopeResult) != null) {
                // The fallback scope is derived from the same holder passed as both arguments.
                // Unlike the first stage, this lookup has no try around it, so its
                // ResolutionException, built from ClassNameHelper's class name, leaves invoke
                // through the outer catch.
                ServiceContainer serviceContainer = ServiceResolver6.resolveScope(scopeHolder, scopeHolder);
                Iterator iterator = ServiceContainer.getInstances(serviceContainer).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof AppScopeHolder));
                if (instance == null) {
                    Function0 factory = (Function0) ServiceContainer.getFactories(serviceContainer).get(Reflection.getOrCreateKotlinClass(AppScopeHolder.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(AppScopeHolder.class));
                    }
                    ServiceContainer.getInstances(serviceContainer).add(instance);
                }
                appScopeResult = (AppScopeHolder) (!(instance instanceof AppScopeHolder) ? null : instance);
                if (appScopeResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AppScopeHolder.class));
                }
            } else {
                // throwOnFailure throws only when its argument is a Result Failure; when the first
                // stage succeeded, the value is the AppScopeHolder itself and passes through
                // unchanged.
                ResultKt.throwOnFailure(appScopeResult);
            }
            // Whichever stage produced it, the value has passed the null and type checks, so this
            // cast cannot fail.
            AppScopeHolder appScopeHolder = (AppScopeHolder) appScopeResult;

            // AuthService is resolved exactly like AppScopeHolder. Order matters for side effects:
            // if a later dependency fails, instances already created for earlier ones stay in the
            // container's list.
            DiContainerHolder authServiceHolder = this.container;
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
                    Reflection.getOrCreateKotlinClass(AuthService.class), "DI CONTAINER", null, 12);
            Object authServiceResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer serviceContainer = DiContainerHolder.getContainer(authServiceHolder);
                Iterator iterator = ServiceContainer.getInstances(serviceContainer).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof AuthService));
                if (instance == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(serviceContainer);
                    Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AuthService.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthService.class).getQualifiedName()));
                    }
                    ServiceContainer.getInstances(serviceContainer).add(instance);
                }
                authServiceResult = (AuthService) (!(instance instanceof AuthService) ? null : instance);
                if (authServiceResult == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthService.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                authServiceResult = new Failure(e);
            }
            // Fallback for AuthService, with the same rules as the AppScopeHolder fallback,
            // including the absence of a local catch.
            if (ResultValue.exceptionOrNull(authServiceResult) != null) {
                ServiceContainer serviceContainer = ServiceResolver6.resolveScope(authServiceHolder, authServiceHolder);
                Iterator iterator = ServiceContainer.getInstances(serviceContainer).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof AuthService));
                if (instance == null) {
                    Function0 factory = (Function0) ServiceContainer.getFactories(serviceContainer).get(Reflection.getOrCreateKotlinClass(AuthService.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(AuthService.class));
                    }
                    ServiceContainer.getInstances(serviceContainer).add(instance);
                }
                authServiceResult = (AuthService) (!(instance instanceof AuthService) ? null : instance);
                if (authServiceResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AuthService.class));
                }
            } else {
                ResultKt.throwOnFailure(authServiceResult);
            }
            AuthService authService = (AuthService) authServiceResult;

            // AuthSession2 follows the same two-stage resolution; the field is final, so all five
            // resolutions read the same holder.
            DiContainerHolder authSessionHolder = this.container;
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
                    Reflection.getOrCreateKotlinClass(AuthSession2.class), "DI CONTAINER", null, 12);
            Object authSessionResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer serviceContainer = DiContainerHolder.getContainer(authSessionHolder);
                Iterator iterator = ServiceContainer.getInstances(serviceContainer).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof AuthSession2));
                if (instance == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(serviceContainer);
                    Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AuthSession2.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthSession2.class).getQualifiedName()));
                    }
                    ServiceContainer.getInstances(serviceContainer).add(instance);
                }
                authSessionResult = (AuthSession2) (!(instance instanceof AuthSession2) ? null : instance);
                if (authSessionResult == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthSession2.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                authSessionResult = new Failure(e);
            }
            if (ResultValue.exceptionOrNull(authSessionResult) != null) {
                ServiceContainer serviceContainer = ServiceResolver6.resolveScope(authSessionHolder, authSessionHolder);
                Iterator iterator = ServiceContainer.getInstances(serviceContainer).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof AuthSession2));
                if (instance == null) {
                    Function0 factory = (Function0) ServiceContainer.getFactories(serviceContainer).get(Reflection.getOrCreateKotlinClass(AuthSession2.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(AuthSession2.class));
                    }
                    ServiceContainer.getInstances(serviceContainer).add(instance);
                }
                authSessionResult = (AuthSession2) (!(instance instanceof AuthSession2) ? null : instance);
                if (authSessionResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AuthSession2.class));
                }
            } else {
                ResultKt.throwOnFailure(authSessionResult);
            }
            AuthSession2 authSession = (AuthSession2) authSessionResult;

            // ElkRenderer2 resolution, identical in shape; its factory, if needed, runs only after
            // the three earlier dependencies have been resolved.
            DiContainerHolder rendererHolder = this.container;
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
                    Reflection.getOrCreateKotlinClass(ElkRenderer2.class), "DI CONTAINER", null, 12);
            Object rendererResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer serviceContainer = DiContainerHolder.getContainer(rendererHolder);
                Iterator iterator = ServiceContainer.getInstances(serviceContainer).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof ElkRenderer2));
                if (instance == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(serviceContainer);
                    Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(ElkRenderer2.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ElkRenderer2.class).getQualifiedName()));
                    }
                    ServiceContainer.getInstances(serviceContainer).add(instance);
                }
                rendererResult = (ElkRenderer2) (!(instance instanceof ElkRenderer2) ? null : instance);
                if (rendererResult == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ElkRenderer2.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                rendererResult = new Failure(e);
            }
            if (ResultValue.exceptionOrNull(rendererResult) != null) {
                ServiceContainer serviceContainer = ServiceResolver6.resolveScope(rendererHolder, rendererHolder);
                Iterator iterator = ServiceContainer.getInstances(serviceContainer).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof ElkRenderer2));
                if (instance == null) {
                    Function0 factory = (Function0) ServiceContainer.getFactories(serviceContainer).get(Reflection.getOrCreateKotlinClass(ElkRenderer2.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(ElkRenderer2.class));
                    }
                    ServiceContainer.getInstances(serviceContainer).add(instance);
                }
                rendererResult = (ElkRenderer2) (!(instance instanceof ElkRenderer2) ? null : instance);
                if (rendererResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(ElkRenderer2.class));
                }
            } else {
                ResultKt.throwOnFailure(rendererResult);
            }
            ElkRenderer2 renderer = (ElkRenderer2) rendererResult;

            // DependencyQuad is the last dependency resolved; the syncer is constructed only when
            // this one also succeeds.
            DiContainerHolder quadHolder = this.container;
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
                    Reflection.getOrCreateKotlinClass(DependencyQuad.class), "DI CONTAINER", null, 12);
            Object quadResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer serviceContainer = DiContainerHolder.getContainer(quadHolder);
                Iterator iterator = ServiceContainer.getInstances(serviceContainer).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof DependencyQuad));
                if (instance == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(serviceContainer);
                    Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(DependencyQuad.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(DependencyQuad.class).getQualifiedName()));
                    }
                    ServiceContainer.getInstances(serviceContainer).add(instance);
                }
                quadResult = (DependencyQuad) (!(instance instanceof DependencyQuad) ? null : instance);
                if (quadResult == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(DependencyQuad.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                quadResult = new Failure(e);
            }
            if (ResultValue.exceptionOrNull(quadResult) != null) {
                ServiceContainer serviceContainer = ServiceResolver6.resolveScope(quadHolder, quadHolder);
                Iterator iterator = ServiceContainer.getInstances(serviceContainer).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof DependencyQuad));
                if (instance == null) {
                    Function0 factory = (Function0) ServiceContainer.getFactories(serviceContainer).get(Reflection.getOrCreateKotlinClass(DependencyQuad.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(DependencyQuad.class));
                    }
                    ServiceContainer.getInstances(serviceContainer).add(instance);
                }
                // Same type guard as in the other blocks, with the operands of the conditional
                // swapped.
                quadResult = (DependencyQuad) (instance instanceof DependencyQuad ? instance : null);
                if (quadResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(DependencyQuad.class));
                }
            } else {
                ResultKt.throwOnFailure(quadResult);
            }
            DependencyQuad dependencyQuad = (DependencyQuad) quadResult;
            // Argument order mirrors the resolution order: scope holder, auth service, session,
            // renderer, DependencyQuad.
            return new ElkDataSyncer(appScopeHolder, authService, authSession, renderer, dependencyQuad);
        } catch (Throwable throwable) {
            // Catches whatever escaped the fallback stages or throwOnFailure and rethrows it
            // unwrapped; the throw keyword only satisfies the compiler, since sneakyThrow never
            // returns normally.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast is not checked at runtime, so the original throwable
        // propagates with its own type and stack trace. At the call above, T is inferred as
        // RuntimeException, so invoke needs no throws clause.
        throw (T) thrown;
    }
}
