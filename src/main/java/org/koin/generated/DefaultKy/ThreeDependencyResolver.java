/*
 * Lazy provider that builds an AuthUriBuilder from three dependencies resolved in a fixed order:
 * ActionHandler2, AuthStateHolder, then StateFlowObserver. Each one is logged, looked up among the
 * cached instances of the container behind scope, and otherwise created by the factory registered
 * under its KClass and added to those instances. A failure in the primary lookup is stored as a
 * Kotlin Result failure and starts the same steps on a fallback container from
 * ScopeRegistryFactory.resolveScope. An error there ends the whole call, and the later
 * dependencies are not requested.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import unnamed.Companion;
import kotlin.Result.Failure;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import unnamed.Result;
import kotlin.ResultKt;

public final class ThreeDependencyResolver extends Lambda implements Function0 {
    /**
     * Source of both the primary container and the fallback container; it is read again for each
     * of the three dependencies.
     */
    public final DiContainerHolder scope;

    public ThreeDependencyResolver(DiContainerHolder scope) {
        super(0);
        this.scope = scope;
    }

    @Override
    public final AuthUriBuilder invoke() {
        // Each dependency is taken from the cached instances or created by its registered factory;
        // if that fails, the same lookup is repeated on the fallback container.
        try {
            DiContainerHolder scope = this.scope;
            KClass actionHandlerClass = Reflection.getOrCreateKotlinClass(ActionHandler2.class);
            Object absent = null;
            // Logs the requested KClass under the "DI CONTAINER" tag before the lookup starts.
            CommonUtils.log("Запрошена зависимость с добавлением в контейнер - ",
                    actionHandlerClass, "DI CONTAINER", null, 12);
            Object actionHandlerResult;
            try {
                Companion companion = Result.Companion;
                DiContainer container = DiContainerHolder.getContainer(scope);
                Iterator iterator = DiContainer.getInstances(container).iterator();
                Object found;
                // Returns the first ActionHandler2 in iteration order; with duplicates, later ones
                // are never used, and an empty collection gives null.
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!(found instanceof ActionHandler2));
                if (found == null) {
                    LinkedHashMap factories = DiContainer.getFactories(container);
                    Function0 provider = (Function0) factories.get(Reflection.getOrCreateKotlinClass(ActionHandler2.class));
                    // No factory, or a factory returning null, throws ResolutionException with
                    // DiContainer.errorMessage of the qualified name; the catch below turns it
                    // into a Failure.
                    if (provider == null || (found = provider.invoke()) == null) {
                        throw new ResolutionException(DiContainer.errorMessage(Reflection.getOrCreateKotlinClass(ActionHandler2.class).getQualifiedName()));
                    }
                    // A created object is added to the collection the scan reads, before its type
                    // is checked on the next line.
                    DiContainer.getInstances(container).add(found);
                }
                // Only a factory product of another type becomes null here, and that throws
                // ResolutionException.
                actionHandlerResult = (ActionHandler2) (!(found instanceof ActionHandler2) ? null : found);
                if (actionHandlerResult == null) {
                    throw new ResolutionException(DiContainer.errorMessage(Reflection.getOrCreateKotlinClass(ActionHandler2.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                Companion companion = Result.Companion;
                actionHandlerResult = new Failure(e);
            }
            // A non-null Result.a starts the fallback; otherwise throwOnFailure returns quietly
            // for a success and rethrows a Failure's exception.
            if (Result.a(actionHandlerResult) != null) {
                // Fallback container from resolveScope with scope passed twice. Exceptions here
                // are not caught until the outer catch, which rethrows them.
                DiContainer container = ScopeRegistryFactory.resolveScope(scope, scope);
                Iterator iterator = DiContainer.getInstances(container).iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!(found instanceof ActionHandler2));
                if (found == null) {
                    Function0 provider = (Function0) DiContainer.getFactories(container).get(Reflection.getOrCreateKotlinClass(ActionHandler2.class));
                    if (provider == null || (found = provider.invoke()) == null) {
                        // Fallback errors name the class through ClassNameHelper.getClassName.
                        throw new ResolutionException(ClassNameHelper.getClassName(ActionHandler2.class));
                    }
                    DiContainer.getInstances(container).add(found);
                }
                actionHandlerResult = (ActionHandler2) (!(found instanceof ActionHandler2) ? null : found);
                if (actionHandlerResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(ActionHandler2.class));
                }
            } else {
                ResultKt.throwOnFailure(actionHandlerResult);
            }
            ActionHandler2 actionHandler = (ActionHandler2) actionHandlerResult;
            DiContainerHolder scope2 = this.scope;
            // AuthStateHolder is requested only once ActionHandler2 has been resolved, so an
            // earlier failure skips this log and lookup.
            CommonUtils.log("Запрошена зависимость с добавлением в контейнер - ",
                    Reflection.getOrCreateKotlinClass(AuthStateHolder.class), "DI CONTAINER", null, 12);
            Object authStateHolderResult;
            try {
                Companion companion = Result.Companion;
                DiContainer container = DiContainerHolder.getContainer(scope2);
                Iterator iterator = DiContainer.getInstances(container).iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!(found instanceof AuthStateHolder));
                if (found == null) {
                    LinkedHashMap factories = DiContainer.getFactories(container);
                    Function0 provider = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AuthStateHolder.class));
                    // No factory, or a null product, gives ResolutionException, which the catch
                    // below stores as a Failure.
                    if (provider == null || (found = provider.invoke()) == null) {
                        throw new ResolutionException(DiContainer.errorMessage(Reflection.getOrCreateKotlinClass(AuthStateHolder.class).getQualifiedName()));
                    }
                    DiContainer.getInstances(container).add(found);
                }
                // Rejects only a factory product that is not an AuthStateHolder.
                authStateHolderResult = (AuthStateHolder) (!(found instanceof AuthStateHolder) ? null : found);
                if (authStateHolderResult == null) {
                    throw new ResolutionException(DiContainer.errorMessage(Reflection.getOrCreateKotlinClass(AuthStateHolder.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                Companion companion = Result.Companion;
                authStateHolderResult = new Failure(e);
            }
            // Same choice as for ActionHandler2. Example: if the primary container has neither a
            // cached AuthStateHolder nor a factory for it, the stored Failure gives a non-null
            // Result.a and this block resolves it from the fallback container.
            if (Result.a(authStateHolderResult) != null) {
                DiContainer container = ScopeRegistryFactory.resolveScope(scope2, scope2);
                Iterator iterator = DiContainer.getInstances(container).iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!(found instanceof AuthStateHolder));
                if (found == null) {
                    Function0 provider = (Function0) DiContainer.getFactories(container).get(Reflection.getOrCreateKotlinClass(AuthStateHolder.class));
                    if (provider == null || (found = provider.invoke()) == null) {
                        // If neither container can supply AuthStateHolder, this
                        // ResolutionException reaches the outer catch and StateFlowObserver is
                        // never requested.
                        throw new ResolutionException(ClassNameHelper.getClassName(AuthStateHolder.class));
                    }
                    DiContainer.getInstances(container).add(found);
                }
                authStateHolderResult = (AuthStateHolder) (!(found instanceof AuthStateHolder) ? null : found);
                if (authStateHolderResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AuthStateHolder.class));
                }
            } else {
                ResultKt.throwOnFailure(authStateHolderResult);
            }
            AuthStateHolder authStateHolder = (AuthStateHolder) authStateHolderResult;
            DiContainerHolder scope3 = this.scope;
            // The third and last dependency; it is reached only if the first two have been
            // resolved.
            CommonUtils.log("Запрошена зависимость с добавлением в контейнер - ",
                    Reflection.getOrCreateKotlinClass(StateFlowObserver.class), "DI CONTAINER", null, 12);
            Object stateFlowObserverResult;
            try {
                Companion companion = Result.Companion;
                DiContainer container = DiContainerHolder.getContainer(scope3);
                Iterator iterator = DiContainer.getInstances(container).iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!(found instanceof StateFlowObserver));
                if (found == null) {
                    LinkedHashMap factories = DiContainer.getFactories(container);
                    Function0 provider = (Function0) factories.get(Reflection.getOrCreateKotlinClass(StateFlowObserver.class));
                    if (provider == null || (found = provider.invoke()) == null) {
                        throw new ResolutionException(DiContainer.errorMessage(Reflection.getOrCreateKotlinClass(StateFlowObserver.class).getQualifiedName()));
                    }
                    DiContainer.getInstances(container).add(found);
                }
                // A factory product of another type becomes null and throws here, although it has
                // already been added to the instances above.
                stateFlowObserverResult = (StateFlowObserver) (!(found instanceof StateFlowObserver) ? null : found);
                if (stateFlowObserverResult == null) {
                    throw new ResolutionException(DiContainer.errorMessage(Reflection.getOrCreateKotlinClass(StateFlowObserver.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                Companion companion = Result.Companion;
                stateFlowObserverResult = new Failure(e);
            }
            // Failure in the primary lookup switches to the fallback container, as for the other
            // two dependencies.
            if (Result.a(stateFlowObserverResult) != null) {
                DiContainer container = ScopeRegistryFactory.resolveScope(scope3, scope3);
                Iterator iterator = DiContainer.getInstances(container).iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!(found instanceof StateFlowObserver));
                if (found == null) {
                    Function0 provider = (Function0) DiContainer.getFactories(container).get(Reflection.getOrCreateKotlinClass(StateFlowObserver.class));
                    if (provider == null || (found = provider.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(StateFlowObserver.class));
                    }
                    DiContainer.getInstances(container).add(found);
                }
                // absent is always null, so this is the same cast-or-null check used elsewhere.
                stateFlowObserverResult = (StateFlowObserver) (found instanceof StateFlowObserver ? found : absent);
                if (stateFlowObserverResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(StateFlowObserver.class));
                }
            } else {
                ResultKt.throwOnFailure(stateFlowObserverResult);
            }
            StateFlowObserver stateFlowObserver = (StateFlowObserver) stateFlowObserverResult;
            // Constructor arguments follow the resolution order: ActionHandler2, AuthStateHolder,
            // StateFlowObserver.
            return new AuthUriBuilder(actionHandler, authStateHolder, stateFlowObserver);
        } catch (Throwable throwable) {
            // Any error from the three lookups, checked or not, leaves invoke unchanged through
            // sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because the cast to T is erased, the original throwable is thrown as is; the return type
        // exists only so callers can write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
