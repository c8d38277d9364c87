/*
 * Supplies an ElkWidgetUpdater on demand by resolving five dependencies from the captured
 * DiContainerHolder and passing them to its constructor. Each dependency uses the same two-stage
 * lookup. The first stage searches the holder's own DependencyStore: it checks already created
 * instances by instanceof, then tries the factory registered under that exact KClass, and caches
 * any object the factory builds. If that stage throws, the error is kept as a Result failure and
 * the same search is repeated in the store returned by ScopeResolver.resolveScope. The five
 * resolutions run in a fixed order, so an error in any fallback stage ends the whole call. Later
 * types are then left unresolved, while objects created for earlier ones stay in their stores.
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

/**
 * Arity-0 function object; each invoke builds a new ElkWidgetUpdater, though the dependencies it
 * receives may be instances cached in a store by earlier calls.
 */
public final class ContainerDependencies extends Lambda implements Function0<ElkWidgetUpdater> {
    /**
     * Holder whose store and resolved scope serve every lookup in invoke; set once by the
     * constructor and read again before each of the five lookups.
     */
    public final DiContainerHolder $container;

    public ContainerDependencies(DiContainerHolder diContainerHolder) {
        super(0);
        this.$container = diContainerHolder;
    }

    @Override
    public final ElkWidgetUpdater invoke() {
        // This outer try exists only to pass any failure on, checked exceptions from factories
        // included, unchanged through sneakyThrow.
        try {
            DiContainerHolder diContainerHolder = this.$container;
            KClass requested = Reflection.getOrCreateKotlinClass(AppScopeHolder.class);
            // Logs the requested KClass with the tag "DI CONTAINER" before each lookup, whether or
            // not the lookup then succeeds.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
                    requested, "DI CONTAINER", null, 12);
            // Holds either the resolved AppScopeHolder or a kotlin.Result.Failure wrapping what
            // the first stage threw; ResultValue.exceptionOrNull tells the two apart below.
            Object appScopeResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                DependencyStore store = DiContainerHolder.getStore(diContainerHolder);
                // Linear search of already created objects; instanceof means an instance of any
                // subtype also matches, and the first such entry in iteration order wins. On an
                // empty list the loop exits with instance null.
                Iterator iterator = DependencyStore.getInstances(store).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof AppScopeHolder));
                // Nothing cached matched, so the factory registered under AppScopeHolder's exact
                // KClass is tried; unlike the instanceof search, a factory registered only for a
                // subtype is not found here.
                if (instance == null) {
                    LinkedHashMap factories = DependencyStore.getFactories(store);
                    Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AppScopeHolder.class));
                    // A missing factory and a factory that returns null both end in
                    // DefinitionNotFoundException, whose message is built from the qualified class
                    // name.
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new DefinitionNotFoundException(DependencyStore.noDefinitionMessage(Reflection.getOrCreateKotlinClass(AppScopeHolder.class).getQualifiedName()));
                    }
                    // Caching the new object means the next lookup for this type in the same store
                    // finds it in the loop and skips the factory. Example: with an empty list and
                    // a registered factory, the first invoke calls the factory once and the second
                    // invoke calls it zero times.
                    DependencyStore.getInstances(store).add(instance);
                }
                // The factory's output is untyped, so this instanceof check is what rejects an
                // object of another type; an entry found by the loop always passes, because the
                // loop stops only on a match.
                appScopeResult = (AppScopeHolder) (!(instance instanceof AppScopeHolder) ? null : instance);
                if (appScopeResult == null) {
                    throw new DefinitionNotFoundException(DependencyStore.noDefinitionMessage(Reflection.getOrCreateKotlinClass(AppScopeHolder.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                appScopeResult = new Failure(e);
            }
            // Direct lookup failed: resolve the scope and retry there
            if (ResultValue.exceptionOrNull(appScopeResult) != null) {
                // The store returned here is searched the same way as the first one, but nothing
                // in this branch is caught, so a failure here leaves invoke through the outer
                // catch.
                DependencyStore store = ScopeResolver.resolveScope(diContainerHolder, diContainerHolder);
                Iterator iterator = DependencyStore.getInstances(store).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof AppScopeHolder));
                if (instance == null) {
                    Function0 factory = (Function0) DependencyStore.getFactories(store).get(Reflection.getOrCreateKotlinClass(AppScopeHolder.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        // Fallback errors build their message from the Java class through
                        // DefinitionErrors, not from the qualified name used in the first stage.
                        throw new DefinitionNotFoundException(DefinitionErrors.noDefinitionMessage(AppScopeHolder.class));
                    }
                    DependencyStore.getInstances(store).add(instance);
                }
                appScopeResult = (AppScopeHolder) (!(instance instanceof AppScopeHolder) ? null : instance);
                if (appScopeResult == null) {
                    throw new DefinitionNotFoundException(DefinitionErrors.noDefinitionMessage(AppScopeHolder.class));
                }
            } else {
                // exceptionOrNull returned null, so the value is a success and throwOnFailure does
                // not throw; the cast below then takes the first-stage result.
                ResultKt.throwOnFailure(appScopeResult);
            }
            // Both branches leave appScopeResult holding a non-null AppScopeHolder whenever
            // control reaches this cast.
            AppScopeHolder appScopeHolder = (AppScopeHolder) appScopeResult;

            // Second dependency: the holder is read from the field again, and the same two-stage
            // lookup repeats for AuthService only after AppScopeHolder has been fully resolved.
            DiContainerHolder diContainerHolder2 = this.$container;
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
                    Reflection.getOrCreateKotlinClass(AuthService.class), "DI CONTAINER", null, 12);
            Object authServiceResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                DependencyStore store = DiContainerHolder.getStore(diContainerHolder2);
                Iterator iterator = DependencyStore.getInstances(store).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof AuthService));
                if (instance == null) {
                    LinkedHashMap factories = DependencyStore.getFactories(store);
                    Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AuthService.class));
                    // If factory.invoke throws, the exception is caught below, and AuthService
                    // still gets its scope fallback.
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new DefinitionNotFoundException(DependencyStore.noDefinitionMessage(Reflection.getOrCreateKotlinClass(AuthService.class).getQualifiedName()));
                    }
                    DependencyStore.getInstances(store).add(instance);
                }
                authServiceResult = (AuthService) (!(instance instanceof AuthService) ? null : instance);
                if (authServiceResult == null) {
                    throw new DefinitionNotFoundException(DependencyStore.noDefinitionMessage(Reflection.getOrCreateKotlinClass(AuthService.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                authServiceResult = new Failure(e);
            }
            // A failed first stage for AuthService does not affect AppScopeHolder, which is
            // already held; only this type is retried in the resolved scope.
            if (ResultValue.exceptionOrNull(authServiceResult) != null) {
                // resolveScope is called again for each dependency that needs the fallback; the
                // store it returns is not kept between types.
                DependencyStore store = ScopeResolver.resolveScope(diContainerHolder2, diContainerHolder2);
                Iterator iterator = DependencyStore.getInstances(store).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof AuthService));
                if (instance == null) {
                    Function0 factory = (Function0) DependencyStore.getFactories(store).get(Reflection.getOrCreateKotlinClass(AuthService.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new DefinitionNotFoundException(DefinitionErrors.noDefinitionMessage(AuthService.class));
                    }
                    DependencyStore.getInstances(store).add(instance);
                }
                authServiceResult = (AuthService) (!(instance instanceof AuthService) ? null : instance);
                if (authServiceResult == null) {
                    throw new DefinitionNotFoundException(DefinitionErrors.noDefinitionMessage(AuthService.class));
                }
            } else {
                ResultKt.throwOnFailure(authServiceResult);
            }
            AuthService authService = (AuthService) authServiceResult;

            // Third dependency, AuthSession, is looked up only after AuthService has succeeded in
            // one of its two stages.
            DiContainerHolder diContainerHolder3 = this.$container;
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
                    Reflection.getOrCreateKotlinClass(AuthSession.class), "DI CONTAINER", null, 12);
            Object authSessionResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                DependencyStore store = DiContainerHolder.getStore(diContainerHolder3);
                Iterator iterator = DependencyStore.getInstances(store).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof AuthSession));
                if (instance == null) {
                    LinkedHashMap factories = DependencyStore.getFactories(store);
                    Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AuthSession.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new DefinitionNotFoundException(DependencyStore.noDefinitionMessage(Reflection.getOrCreateKotlinClass(AuthSession.class).getQualifiedName()));
                    }
                    // A newly built AuthSession goes into the list of the holder's own store, not
                    // into the resolved scope's store.
                    DependencyStore.getInstances(store).add(instance);
                }
                authSessionResult = (AuthSession) (!(instance instanceof AuthSession) ? null : instance);
                if (authSessionResult == null) {
                    throw new DefinitionNotFoundException(DependencyStore.noDefinitionMessage(Reflection.getOrCreateKotlinClass(AuthSession.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                authSessionResult = new Failure(e);
            }
            if (ResultValue.exceptionOrNull(authSessionResult) != null) {
                DependencyStore store = ScopeResolver.resolveScope(diContainerHolder3, diContainerHolder3);
                Iterator iterator = DependencyStore.getInstances(store).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof AuthSession));
                if (instance == null) {
                    Function0 factory = (Function0) DependencyStore.getFactories(store).get(Reflection.getOrCreateKotlinClass(AuthSession.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new DefinitionNotFoundException(DefinitionErrors.noDefinitionMessage(AuthSession.class));
                    }
                    // Here the object built by the fallback factory is added to the resolved
                    // scope's store instead.
                    DependencyStore.getInstances(store).add(instance);
                }
                authSessionResult = (AuthSession) (!(instance instanceof AuthSession) ? null : instance);
                if (authSessionResult == null) {
                    throw new DefinitionNotFoundException(DefinitionErrors.noDefinitionMessage(AuthSession.class));
                }
            } else {
                ResultKt.throwOnFailure(authSessionResult);
            }
            AuthSession authSession = (AuthSession) authSessionResult;

            // Fourth dependency, WidgetActionHandler, follows the same two stages.
            DiContainerHolder diContainerHolder4 = this.$container;
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
                    Reflection.getOrCreateKotlinClass(WidgetActionHandler.class), "DI CONTAINER", null, 12);
            Object actionHandlerResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                DependencyStore store = DiContainerHolder.getStore(diContainerHolder4);
                Iterator iterator = DependencyStore.getInstances(store).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof WidgetActionHandler));
                if (instance == null) {
                    LinkedHashMap factories = DependencyStore.getFactories(store);
                    Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(WidgetActionHandler.class));
                    // A factory registered under a different KClass is never consulted, even if it
                    // would produce a WidgetActionHandler.
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new DefinitionNotFoundException(DependencyStore.noDefinitionMessage(Reflection.getOrCreateKotlinClass(WidgetActionHandler.class).getQualifiedName()));
                    }
                    DependencyStore.getInstances(store).add(instance);
                }
                actionHandlerResult = (WidgetActionHandler) (!(instance instanceof WidgetActionHandler) ? null : instance);
                if (actionHandlerResult == null) {
                    throw new DefinitionNotFoundException(DependencyStore.noDefinitionMessage(Reflection.getOrCreateKotlinClass(WidgetActionHandler.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                actionHandlerResult = new Failure(e);
            }
            if (ResultValue.exceptionOrNull(actionHandlerResult) != null) {
                DependencyStore store = ScopeResolver.resolveScope(diContainerHolder4, diContainerHolder4);
                Iterator iterator = DependencyStore.getInstances(store).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof WidgetActionHandler));
                if (instance == null) {
                    Function0 factory = (Function0) DependencyStore.getFactories(store).get(Reflection.getOrCreateKotlinClass(WidgetActionHandler.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new DefinitionNotFoundException(DefinitionErrors.noDefinitionMessage(WidgetActionHandler.class));
                    }
                    DependencyStore.getInstances(store).add(instance);
                }
                actionHandlerResult = (WidgetActionHandler) (!(instance instanceof WidgetActionHandler) ? null : instance);
                if (actionHandlerResult == null) {
                    throw new DefinitionNotFoundException(DefinitionErrors.noDefinitionMessage(WidgetActionHandler.class));
                }
            } else {
                // Success path: the first-stage WidgetActionHandler is kept and no scope is
                // resolved for this type.
                ResultKt.throwOnFailure(actionHandlerResult);
            }
            WidgetActionHandler widgetActionHandler = (WidgetActionHandler) actionHandlerResult;

            // Last dependency, ElkWidgetDependency. If it fails in both stages, the four objects
            // resolved above are dropped by this call, though any that were newly created stay
            // cached in their stores.
            DiContainerHolder diContainerHolder5 = this.$container;
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
                    Reflection.getOrCreateKotlinClass(ElkWidgetDependency.class), "DI CONTAINER", null, 12);
            Object dependencyResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                DependencyStore store = DiContainerHolder.getStore(diContainerHolder5);
                Iterator iterator = DependencyStore.getInstances(store).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof ElkWidgetDependency));
                if (instance == null) {
                    LinkedHashMap factories = DependencyStore.getFactories(store);
                    Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(ElkWidgetDependency.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new DefinitionNotFoundException(DependencyStore.noDefinitionMessage(Reflection.getOrCreateKotlinClass(ElkWidgetDependency.class).getQualifiedName()));
                    }
                    DependencyStore.getInstances(store).add(instance);
                }
                dependencyResult = (ElkWidgetDependency) (!(instance instanceof ElkWidgetDependency) ? null : instance);
                if (dependencyResult == null) {
                    throw new DefinitionNotFoundException(DependencyStore.noDefinitionMessage(Reflection.getOrCreateKotlinClass(ElkWidgetDependency.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                dependencyResult = new Failure(e);
            }
            // Reaching this branch means the holder's own store had neither a matching instance
            // nor a working factory for ElkWidgetDependency.
            if (ResultValue.exceptionOrNull(dependencyResult) != null) {
                DependencyStore store = ScopeResolver.resolveScope(diContainerHolder5, diContainerHolder5);
                Iterator iterator = DependencyStore.getInstances(store).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof ElkWidgetDependency));
                if (instance == null) {
                    Function0 factory = (Function0) DependencyStore.getFactories(store).get(Reflection.getOrCreateKotlinClass(ElkWidgetDependency.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new DefinitionNotFoundException(DefinitionErrors.noDefinitionMessage(ElkWidgetDependency.class));
                    }
                    DependencyStore.getInstances(store).add(instance);
                }
                dependencyResult = (ElkWidgetDependency) (!(instance instanceof ElkWidgetDependency) ? null : instance);
                if (dependencyResult == null) {
                    throw new DefinitionNotFoundException(DefinitionErrors.noDefinitionMessage(ElkWidgetDependency.class));
                }
            } else {
                ResultKt.throwOnFailure(dependencyResult);
            }
            ElkWidgetDependency elkWidgetDependency = (ElkWidgetDependency) dependencyResult;
            // Arguments are passed in the same order in which they were resolved.
            return new ElkWidgetUpdater(appScopeHolder, authService, authSession, widgetActionHandler, elkWidgetDependency);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows the given Throwable as is, checked or not. The cast to T is erased at runtime, and
     * because T is inferred as RuntimeException at the call site, no throws clause is needed
     * there. It never returns; the throw at the call site only marks the path as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
