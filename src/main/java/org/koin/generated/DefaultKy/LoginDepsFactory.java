/*
 * Builds a LoginDependencies from four objects resolved out of a dependency container in a fixed
 * order: DependencyQuad, ElkRenderer2, AuthSession2, then AuthStateHolder. Each is looked up first
 * in the holder's own ServiceContainer, where an already stored instance is preferred; otherwise a
 * registered factory runs and its product is cached in the instance list. If that attempt throws
 * for any reason, the same lookup is repeated on the container from
 * ScopeResolver.resolveContainer, and an error from that second attempt reaches the caller. The
 * four resolutions share the holder and the containers' instance lists, so later lookups see
 * objects cached by earlier ones.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import unnamed.ClassRef;
import unnamed.ClassRefFactory;
import unnamed.CommonUtils;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Lambda;
import unnamed.ReflectionAccess;
import unnamed.ResultCompanion;
import kotlin.ResultKt;
import unnamed.ResultValue;

/**
 * A no-argument function whose every invoke resolves the four dependencies afresh, though objects
 * cached in the containers by an earlier call are reused.
 */
public final class LoginDepsFactory extends Lambda implements Function0 {
    /**
     * Holder whose container is searched first. It is also passed, as both arguments, to
     * ScopeResolver.resolveContainer for each fallback lookup.
     */
    public final DiContainerHolder holder;

    public LoginDepsFactory(DiContainerHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public final LoginDependencies invoke() {
        try {
            DiContainerHolder diContainerHolder = this.holder;
            // This class reference is used only for the request log; the lookups below build their
            // own references.
            ClassRef dependencyQuadRef = ReflectionAccess.factory.classRef(DependencyQuad.class);
            Object noInstance = null;
            // Logs the request under the "DI CONTAINER" tag before any lookup, so the entry
            // appears even when resolution later fails.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", dependencyQuadRef, "DI CONTAINER", null, 12);
            Object quadResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                // First attempt, in the holder's own container. Anything thrown inside this try,
                // including ResolutionException and errors from a factory, becomes a Failure
                // instead of escaping.
                ServiceContainer container = DiContainerHolder.containerOf(diContainerHolder);
                // Linear scan for the first element that is a DependencyQuad. If several are
                // stored, the earliest added wins; candidate ends as null when none match.
                Iterator iterator = ServiceContainer.instances(container).iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!(candidate instanceof DependencyQuad));
                if (candidate == null) {
                    // With no stored instance, the factory registered under the DependencyQuad
                    // class reference runs. A missing factory and a factory returning null are
                    // both treated as not found.
                    LinkedHashMap factories = ServiceContainer.factories(container);
                    ClassRefFactory factory = ReflectionAccess.factory;
                    Function0 provider = (Function0) factories.get(factory.classRef(DependencyQuad.class));
                    if (provider == null || (candidate = provider.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(factory.classRef(DependencyQuad.class).qualifiedName()));
                    }
                    // The product is cached, so a later invoke finds it in the scan and skips the
                    // factory. For example, an empty list plus a registered factory gives one
                    // factory call across two invokes.
                    ServiceContainer.instances(container).add(candidate);
                }
                // A factory may return an object of another type. It is still cached above, but
                // this check then yields null and the lookup fails.
                quadResult = (DependencyQuad) (!(candidate instanceof DependencyQuad) ? null : candidate);
                if (quadResult == null) {
                    // This describeMissing message is caught into the Failure below and never
                    // reaches the caller directly; only the fallback's message does.
                    throw new ResolutionException(ServiceContainer.describeMissing(ReflectionAccess.factory.classRef(DependencyQuad.class).qualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                // Marks the first attempt as failed. The Throwable is kept only so exceptionOrNull
                // below can detect it.
                quadResult = new Failure(e);
            }
            // Direct lookup failed: resolve again through the scope's container.
            if (ResultValue.exceptionOrNull(quadResult) != null) {
                // This second attempt sits outside any inner try, so its exceptions go straight to
                // the outer catch.
                ServiceContainer container = ScopeResolver.resolveContainer(diContainerHolder, diContainerHolder);
                Iterator iterator = ServiceContainer.instances(container).iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!(candidate instanceof DependencyQuad));
                if (candidate == null) {
                    Function0 provider = (Function0) ServiceContainer.factories(container).get(ReflectionAccess.factory.classRef(DependencyQuad.class));
                    if (provider == null || (candidate = provider.invoke()) == null) {
                        // Fallback errors use ClassNameHelper.notFoundMessage instead of
                        // describeMissing, so the text a caller sees comes from this branch.
                        throw new ResolutionException(ClassNameHelper.notFoundMessage(DependencyQuad.class));
                    }
                    ServiceContainer.instances(container).add(candidate);
                }
                quadResult = (DependencyQuad) (!(candidate instanceof DependencyQuad) ? null : candidate);
                if (quadResult == null) {
                    throw new ResolutionException(ClassNameHelper.notFoundMessage(DependencyQuad.class));
                }
            } else {
                // On the success path quadResult already holds the DependencyQuad, and
                // throwOnFailure does nothing for a value that is not a Failure.
                ResultKt.throwOnFailure(quadResult);
            }
            // Both branches leave a DependencyQuad here, so this cast cannot fail.
            DependencyQuad dependencyQuad = (DependencyQuad) quadResult;
            DiContainerHolder diContainerHolder2 = this.holder;
            // ElkRenderer2 is resolved only after DependencyQuad succeeded. It repeats the same
            // two-container pattern with the same logging and error rules.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", ReflectionAccess.factory.classRef(ElkRenderer2.class), "DI CONTAINER", null, 12);
            Object rendererResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer container = DiContainerHolder.containerOf(diContainerHolder2);
                Iterator iterator = ServiceContainer.instances(container).iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!(candidate instanceof ElkRenderer2));
                if (candidate == null) {
                    LinkedHashMap factories = ServiceContainer.factories(container);
                    ClassRefFactory factory = ReflectionAccess.factory;
                    Function0 provider = (Function0) factories.get(factory.classRef(ElkRenderer2.class));
                    if (provider == null || (candidate = provider.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(factory.classRef(ElkRenderer2.class).qualifiedName()));
                    }
                    ServiceContainer.instances(container).add(candidate);
                }
                rendererResult = (ElkRenderer2) (!(candidate instanceof ElkRenderer2) ? null : candidate);
                if (rendererResult == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(ReflectionAccess.factory.classRef(ElkRenderer2.class).qualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                rendererResult = new Failure(e);
            }
            if (ResultValue.exceptionOrNull(rendererResult) != null) {
                // This fallback calls resolveContainer again rather than reusing the container
                // from the DependencyQuad fallback; each type gets its own call.
                ServiceContainer container = ScopeResolver.resolveContainer(diContainerHolder2, diContainerHolder2);
                Iterator iterator = ServiceContainer.instances(container).iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!(candidate instanceof ElkRenderer2));
                if (candidate == null) {
                    Function0 provider = (Function0) ServiceContainer.factories(container).get(ReflectionAccess.factory.classRef(ElkRenderer2.class));
                    if (provider == null || (candidate = provider.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.notFoundMessage(ElkRenderer2.class));
                    }
                    ServiceContainer.instances(container).add(candidate);
                }
                rendererResult = (ElkRenderer2) (!(candidate instanceof ElkRenderer2) ? null : candidate);
                if (rendererResult == null) {
                    throw new ResolutionException(ClassNameHelper.notFoundMessage(ElkRenderer2.class));
                }
            } else {
                ResultKt.throwOnFailure(rendererResult);
            }
            // Holds the resolved ElkRenderer2 despite the local name, and becomes the second
            // LoginDependencies argument.
            ElkRenderer2 diContainer = (ElkRenderer2) rendererResult;
            DiContainerHolder diContainerHolder3 = this.holder;
            // AuthSession2 comes third. A failure here leaves any DependencyQuad or ElkRenderer2
            // created by factories cached in their containers.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", ReflectionAccess.factory.classRef(AuthSession2.class), "DI CONTAINER", null, 12);
            Object sessionResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer container = DiContainerHolder.containerOf(diContainerHolder3);
                Iterator iterator = ServiceContainer.instances(container).iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!(candidate instanceof AuthSession2));
                if (candidate == null) {
                    LinkedHashMap factories = ServiceContainer.factories(container);
                    ClassRefFactory factory = ReflectionAccess.factory;
                    Function0 provider = (Function0) factories.get(factory.classRef(AuthSession2.class));
                    if (provider == null || (candidate = provider.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(factory.classRef(AuthSession2.class).qualifiedName()));
                    }
                    ServiceContainer.instances(container).add(candidate);
                }
                sessionResult = (AuthSession2) (!(candidate instanceof AuthSession2) ? null : candidate);
                if (sessionResult == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(ReflectionAccess.factory.classRef(AuthSession2.class).qualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                sessionResult = new Failure(e);
            }
            if (ResultValue.exceptionOrNull(sessionResult) != null) {
                ServiceContainer container = ScopeResolver.resolveContainer(diContainerHolder3, diContainerHolder3);
                Iterator iterator = ServiceContainer.instances(container).iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!(candidate instanceof AuthSession2));
                if (candidate == null) {
                    Function0 provider = (Function0) ServiceContainer.factories(container).get(ReflectionAccess.factory.classRef(AuthSession2.class));
                    if (provider == null || (candidate = provider.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.notFoundMessage(AuthSession2.class));
                    }
                    ServiceContainer.instances(container).add(candidate);
                }
                sessionResult = (AuthSession2) (!(candidate instanceof AuthSession2) ? null : candidate);
                if (sessionResult == null) {
                    throw new ResolutionException(ClassNameHelper.notFoundMessage(AuthSession2.class));
                }
            } else {
                ResultKt.throwOnFailure(sessionResult);
            }
            // The resolved AuthSession2 becomes the third LoginDependencies argument.
            AuthSession2 dependencyModule = (AuthSession2) sessionResult;
            DiContainerHolder diContainerHolder4 = this.holder;
            // AuthStateHolder is resolved last by the same steps, and the scan stops at the first
            // AuthStateHolder in insertion order.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", ReflectionAccess.factory.classRef(AuthStateHolder.class), "DI CONTAINER", null, 12);
            Object stateResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer container = DiContainerHolder.containerOf(diContainerHolder4);
                Iterator iterator = ServiceContainer.instances(container).iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!(candidate instanceof AuthStateHolder));
                if (candidate == null) {
                    LinkedHashMap factories = ServiceContainer.factories(container);
                    ClassRefFactory factory = ReflectionAccess.factory;
                    Function0 provider = (Function0) factories.get(factory.classRef(AuthStateHolder.class));
                    if (provider == null || (candidate = provider.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(factory.classRef(AuthStateHolder.class).qualifiedName()));
                    }
                    ServiceContainer.instances(container).add(candidate);
                }
                stateResult = (AuthStateHolder) (!(candidate instanceof AuthStateHolder) ? null : candidate);
                if (stateResult == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(ReflectionAccess.factory.classRef(AuthStateHolder.class).qualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                stateResult = new Failure(e);
            }
            if (ResultValue.exceptionOrNull(stateResult) != null) {
                ServiceContainer container = ScopeResolver.resolveContainer(diContainerHolder4, diContainerHolder4);
                Iterator iterator = ServiceContainer.instances(container).iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!(candidate instanceof AuthStateHolder));
                if (candidate == null) {
                    Function0 provider = (Function0) ServiceContainer.factories(container).get(ReflectionAccess.factory.classRef(AuthStateHolder.class));
                    if (provider == null || (candidate = provider.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.notFoundMessage(AuthStateHolder.class));
                    }
                    ServiceContainer.instances(container).add(candidate);
                }
                // Same effect as the other checks: noInstance is always null, so a candidate that
                // is not an AuthStateHolder fails the next test.
                stateResult = (AuthStateHolder) (candidate instanceof AuthStateHolder ? candidate : noInstance);
                if (stateResult == null) {
                    throw new ResolutionException(ClassNameHelper.notFoundMessage(AuthStateHolder.class));
                }
            } else {
                ResultKt.throwOnFailure(stateResult);
            }
            AuthStateHolder authStateHolder = (AuthStateHolder) stateResult;
            // Arguments follow the resolution order: DependencyQuad, ElkRenderer2, AuthSession2,
            // AuthStateHolder.
            return new LoginDependencies(dependencyQuad, diContainer, dependencyModule, authStateHolder);
        } catch (Throwable thrown) {
            // Rethrows whatever escaped, checked or not, unchanged. sneakyThrow never returns; the
            // throw only ends the method for Java's flow rules.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast does no check at run time and the original throwable is thrown
        // as is.
        throw (T) thrown;
    }
}
