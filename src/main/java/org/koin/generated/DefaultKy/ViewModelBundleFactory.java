/*
 * Builds a SidLoginUriHandler by resolving five dependencies in a fixed order (AuthStateHolder,
 * ActionHandler, Controller, StateFlowObserver, AuthResultReporter) and passing them to its
 * constructor in that order. Every dependency goes through the same two-stage lookup. First the
 * captured holder's own store is searched for a stored instance of the type, then for its
 * registered factory, whose product is cached. Any failure there is kept as a Result failure and
 * retried against the container returned by ScopeResolver.resolveScope. A failure in a fallback
 * stage aborts the whole build, leaving dependencies resolved earlier cached where they were
 * created. Each stage logs its request first.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.internal.Reflection;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Lambda;
import unnamed.ResultCompanion;
import kotlin.ResultKt;
import unnamed.ResultValue;
import kotlin.reflect.KClass;

public final class ViewModelBundleFactory extends Lambda implements Function0 {
    /**
     * The single holder from which all five lookups start; each stage copies it into its own
     * local.
     */
    public final DiContainerHolder scope;

    public ViewModelBundleFactory(DiContainerHolder scope) {
        super(0);
        this.scope = scope;
    }

    @Override
    public final SidLoginUriHandler invoke() {
        try {
            DiContainerHolder scope = this.scope;
            KClass targetType = Reflection.getOrCreateKotlinClass(AuthStateHolder.class);
            // Logged before the lookup, so a request appears in the log even when resolution then
            // fails.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", targetType, "DI CONTAINER", null, 12);
            Object authResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                // Everything in this try block runs against the holder's own store; any throwable,
                // including one from a factory, lands in the catch below.
                ServiceContainer container = DiContainerHolder.getStore(scope);
                // Finds the first stored AuthStateHolder: with instances [x, a] where only a is an
                // AuthStateHolder, the loop skips x and ends with a, and no factory runs.
                Iterator iterator = ServiceContainer.getInstances(container).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof AuthStateHolder));
                // Only reached when no stored instance matches, so an existing instance wins over
                // the registered factory.
                if (instance == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(container);
                    Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AuthStateHolder.class));
                    // Factories are keyed by KClass; a missing entry and a null product both
                    // throw, with the qualified type name in the message.
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthStateHolder.class).getQualifiedName()));
                    }
                    // Appending the product makes it the instance the scan finds on later lookups
                    // in this container, so the factory is not run again while it stays there.
                    ServiceContainer.getInstances(container).add(instance);
                }
                // The type test matters on the factory path, where the product is not known to be
                // an AuthStateHolder; a mismatched product has already been appended above.
                authResult = (AuthStateHolder) (!(instance instanceof AuthStateHolder) ? null : instance);
                if (authResult == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthStateHolder.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                // The failure is stored in authResult instead of thrown, so the fallback below can
                // still try.
                authResult = new Failure(e);
            }
            // When the local container cannot provide the dependency, look it up in the resolved scope
            if (ResultValue.exceptionOrNull(authResult) != null) {
                // Second stage: the container chosen by ScopeResolver for this holder, which is
                // passed as both arguments.
                ServiceContainer container = ScopeResolver.resolveScope(scope, scope);
                Iterator iterator = ServiceContainer.getInstances(container).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof AuthStateHolder));
                if (instance == null) {
                    Function0 factory = (Function0) ServiceContainer.getFactories(container).get(Reflection.getOrCreateKotlinClass(AuthStateHolder.class));
                    // Throws here are outside the inner try, so they reach the outer catch and
                    // leave invoke; the message comes from ClassNameHelper, not describeMissing.
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(AuthStateHolder.class));
                    }
                    // Caches the product in the fallback container, not in the holder's own store,
                    // so later calls again reach this stage, where the scan then finds it.
                    ServiceContainer.getInstances(container).add(instance);
                }
                authResult = (AuthStateHolder) (!(instance instanceof AuthStateHolder) ? null : instance);
                if (authResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AuthStateHolder.class));
                }
            } else {
                // Success path: authResult already holds the AuthStateHolder, so throwOnFailure
                // returns without throwing.
                ResultKt.throwOnFailure(authResult);
            }
            AuthStateHolder auth = (AuthStateHolder) authResult;
            // Second dependency, resolved only after AuthStateHolder succeeded; a failure here
            // leaves any AuthStateHolder created above cached.
            DiContainerHolder actionScope = this.scope;
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(ActionHandler.class), "DI CONTAINER", null, 12);
            Object actionResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                // Again starts with the holder's own store; getStore is called afresh for each
                // dependency.
                ServiceContainer container = DiContainerHolder.getStore(actionScope);
                Iterator iterator = ServiceContainer.getInstances(container).iterator();
                Object instance;
                // Picks the first ActionHandler in the list's iteration order; a second stored
                // ActionHandler is never returned by this scan.
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof ActionHandler));
                if (instance == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(container);
                    Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(ActionHandler.class));
                    // With no stored ActionHandler and no factory for it, this throw is caught
                    // below and sends the lookup to the fallback container.
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ActionHandler.class).getQualifiedName()));
                    }
                    // The created ActionHandler stays in the store even if a later dependency in
                    // this invoke fails.
                    ServiceContainer.getInstances(container).add(instance);
                }
                actionResult = (ActionHandler) (!(instance instanceof ActionHandler) ? null : instance);
                if (actionResult == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ActionHandler.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                // Any throwable from the store, the factory or the checks above becomes a failure
                // rather than ending invoke.
                actionResult = new Failure(e);
            }
            if (ResultValue.exceptionOrNull(actionResult) != null) {
                // Fallback container for ActionHandler; resolveScope is called again here rather
                // than reusing the one from the AuthStateHolder stage.
                ServiceContainer container = ScopeResolver.resolveScope(actionScope, actionScope);
                Iterator iterator = ServiceContainer.getInstances(container).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof ActionHandler));
                if (instance == null) {
                    Function0 factory = (Function0) ServiceContainer.getFactories(container).get(Reflection.getOrCreateKotlinClass(ActionHandler.class));
                    // A failure in the fallback ends the whole build, and the AuthStateHolder
                    // resolved above goes unused.
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(ActionHandler.class));
                    }
                    ServiceContainer.getInstances(container).add(instance);
                }
                actionResult = (ActionHandler) (!(instance instanceof ActionHandler) ? null : instance);
                if (actionResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(ActionHandler.class));
                }
            } else {
                // No failure recorded, so this returns normally and actionResult holds the
                // ActionHandler.
                ResultKt.throwOnFailure(actionResult);
            }
            ActionHandler actionHandler = (ActionHandler) actionResult;
            // Third dependency; the steps match those in SingleViewModelFactory, so both find the
            // same cached Controller when they search the same container.
            DiContainerHolder controllerScope = this.scope;
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(Controller.class), "DI CONTAINER", null, 12);
            Object controllerResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                // A Controller cached by an earlier invoke is found here without calling its
                // factory.
                ServiceContainer container = DiContainerHolder.getStore(controllerScope);
                Iterator iterator = ServiceContainer.getInstances(container).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof Controller));
                if (instance == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(container);
                    Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(Controller.class));
                    // Throwing inside the try is how the first stage signals a miss; the catch
                    // converts it, so nothing escapes invoke yet.
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(Controller.class).getQualifiedName()));
                    }
                    ServiceContainer.getInstances(container).add(instance);
                }
                // Null only when the factory product is not a Controller; that case fails even
                // though the object was appended.
                controllerResult = (Controller) (!(instance instanceof Controller) ? null : instance);
                if (controllerResult == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(Controller.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                // Stored as a failure so the check below sees a non-null exception and runs the
                // fallback.
                controllerResult = new Failure(e);
            }
            if (ResultValue.exceptionOrNull(controllerResult) != null) {
                ServiceContainer container = ScopeResolver.resolveScope(controllerScope, controllerScope);
                Iterator iterator = ServiceContainer.getInstances(container).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof Controller));
                if (instance == null) {
                    Function0 factory = (Function0) ServiceContainer.getFactories(container).get(Reflection.getOrCreateKotlinClass(Controller.class));
                    // Unlike the first stage, this message comes from ClassNameHelper.getClassName
                    // applied to the Java class.
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(Controller.class));
                    }
                    ServiceContainer.getInstances(container).add(instance);
                }
                controllerResult = (Controller) (!(instance instanceof Controller) ? null : instance);
                if (controllerResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(Controller.class));
                }
            } else {
                ResultKt.throwOnFailure(controllerResult);
            }
            Controller controller = (Controller) controllerResult;
            // Fourth dependency; whatever factories the three earlier stages ran have already
            // cached their products by now.
            DiContainerHolder observerScope = this.scope;
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(StateFlowObserver.class), "DI CONTAINER", null, 12);
            Object observerResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer container = DiContainerHolder.getStore(observerScope);
                // Example: with instances [a, c] where neither is a StateFlowObserver, the scan
                // ends with null and the factory for StateFlowObserver is looked up.
                Iterator iterator = ServiceContainer.getInstances(container).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof StateFlowObserver));
                if (instance == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(container);
                    Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(StateFlowObserver.class));
                    // Example: with no StateFlowObserver factory registered, factory is null and
                    // the throw below sends the lookup to the fallback.
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(StateFlowObserver.class).getQualifiedName()));
                    }
                    // Cached in the holder's own store for later calls.
                    ServiceContainer.getInstances(container).add(instance);
                }
                observerResult = (StateFlowObserver) (!(instance instanceof StateFlowObserver) ? null : instance);
                if (observerResult == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(StateFlowObserver.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                // e may also come from the registered factory itself, so a factory error is
                // retried in the fallback container.
                observerResult = new Failure(e);
            }
            if (ResultValue.exceptionOrNull(observerResult) != null) {
                // Fallback for StateFlowObserver, searched and cached the same way as the first
                // stage.
                ServiceContainer container = ScopeResolver.resolveScope(observerScope, observerScope);
                Iterator iterator = ServiceContainer.getInstances(container).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof StateFlowObserver));
                if (instance == null) {
                    Function0 factory = (Function0) ServiceContainer.getFactories(container).get(Reflection.getOrCreateKotlinClass(StateFlowObserver.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        // Reached when the fallback container also has neither an instance nor a
                        // usable factory; invoke then ends with this exception.
                        throw new ResolutionException(ClassNameHelper.getClassName(StateFlowObserver.class));
                    }
                    ServiceContainer.getInstances(container).add(instance);
                }
                observerResult = (StateFlowObserver) (!(instance instanceof StateFlowObserver) ? null : instance);
                if (observerResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(StateFlowObserver.class));
                }
            } else {
                ResultKt.throwOnFailure(observerResult);
            }
            StateFlowObserver stateFlowObserver = (StateFlowObserver) observerResult;
            // Last dependency; a failure here discards the four already resolved, which stay
            // cached where they were created.
            DiContainerHolder reporterScope = this.scope;
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(AuthResultReporter.class), "DI CONTAINER", null, 12);
            Object reporterResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer container = DiContainerHolder.getStore(reporterScope);
                Iterator iterator = ServiceContainer.getInstances(container).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof AuthResultReporter));
                if (instance == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(container);
                    Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AuthResultReporter.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthResultReporter.class).getQualifiedName()));
                    }
                    // Caches the new AuthResultReporter for later lookups in this store.
                    ServiceContainer.getInstances(container).add(instance);
                }
                reporterResult = (AuthResultReporter) (!(instance instanceof AuthResultReporter) ? null : instance);
                if (reporterResult == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthResultReporter.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                // The failure is recorded, so control moves to the fallback branch rather than
                // throwing.
                reporterResult = new Failure(e);
            }
            if (ResultValue.exceptionOrNull(reporterResult) != null) {
                ServiceContainer container = ScopeResolver.resolveScope(reporterScope, reporterScope);
                Iterator iterator = ServiceContainer.getInstances(container).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof AuthResultReporter));
                if (instance == null) {
                    Function0 factory = (Function0) ServiceContainer.getFactories(container).get(Reflection.getOrCreateKotlinClass(AuthResultReporter.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        // Final point where resolution can fail; no SidLoginUriHandler is built in
                        // that case.
                        throw new ResolutionException(ClassNameHelper.getClassName(AuthResultReporter.class));
                    }
                    ServiceContainer.getInstances(container).add(instance);
                }
                reporterResult = (AuthResultReporter) (instance instanceof AuthResultReporter ? instance : null);
                if (reporterResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AuthResultReporter.class));
                }
            } else {
                ResultKt.throwOnFailure(reporterResult);
            }
            AuthResultReporter statusReporter = (AuthResultReporter) reporterResult;
            // Constructor argument order matches resolution order: auth, action handler,
            // controller, observer, reporter.
            return new SidLoginUriHandler(auth, actionHandler, controller, stateFlowObserver, statusReporter);
        } catch (Throwable undeclared) {
            // Only fallback-stage failures and throwables raised outside the inner try blocks
            // reach here; they are rethrown unchanged, including checked exceptions.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is, while the call site
        // infers T as an unchecked exception and needs no throws clause.
        throw (T) thrown;
    }
}
