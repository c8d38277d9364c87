/*
 * Builds a StateFlowObserver by resolving five dependencies in a fixed order: StateFlowProvider,
 * ActionHandler2, SettingsHolder, ObserverRepository, ObserverDispatcher. Each resolution logs the
 * requested class and searches a ServiceContainer's instances list for the first object of that
 * type. If none is found, it invokes the factory registered under the class's KClass and appends
 * the product to the list. A failed lookup in the holder's own container is captured as a Result
 * failure and retried in the container from ServiceResolver6.resolveScope, and a failure there
 * propagates. Any throwable leaves invoke unchanged through sneakyThrow.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.ResultKt;
import kotlin.jvm.internal.Lambda;
import unnamed.ResultCompanion;
import kotlin.Result.Failure;
import kotlin.reflect.KClass;
import unnamed.ResultValue;
/**
 * A zero-argument factory function: invoke takes no input and depends only on the enclosing holder
 * and the containers reachable from it.
 */
public final class DependencyBundleFactory3 extends Lambda implements Function0 {
    /**
     * The enclosing holder. The field is final, so the five local copies read from it before each
     * lookup are the same object.
     */
    public final DiContainerHolder this$0;

    public DependencyBundleFactory3(DiContainerHolder diContainerHolder) {
        super(0);
        this.this$0 = diContainerHolder;
    }

    // Each dependency is looked up in the holder's container first; on failure it is
    // looked up again in the scope resolved by ServiceResolver6.
    @Override
    public final StateFlowObserver invoke() {
        // Wraps the whole build. A throwable raised anywhere, including a failed fallback lookup,
        // reaches the catch at the end and is rethrown as is, so callers see the original
        // exception type.
        try {
            DiContainerHolder holder = this.this$0;
            // This key is used only for the log message; the lookups below compute the key again
            // through Reflection.a.b.
            KClass requestedClass = Reflection.getOrCreateKotlinClass(StateFlowProvider.class);
            // Always null; it serves as the no-match value in the last type check of the
            // ObserverDispatcher fallback.
            Object absent = null;
            // Every request is logged through logError before the lookup, even when the lookup
            // then succeeds. The arguments other than the class are fixed and identical for all
            // five dependencies.
            CommonUtils.logError("\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
                    requestedClass, "DI CONTAINER", null, 12);
            Object result1;
            // Any throwable raised here becomes a Failure instead of escaping, so the fallback can
            // run. This covers the search, a factory, and the explicit throws below.
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer container = DiContainerHolder.getContainer(holder);
                // The holder's container is fetched once per attempt, and its instances list is
                // walked from the start on each request.
                Iterator iterator = ServiceContainer.getInstances(container).iterator();
                Object instance;
                // Returns the first element that is a StateFlowProvider, or null when none
                // matches. Example: with instances [SettingsHolder, StateFlowProvider], the first
                // pass skips the SettingsHolder and the second stops on the provider. An empty
                // list gives null at once.
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof StateFlowProvider));
                // Null here means the search found no match. Only then is the factory map
                // consulted, so an instance already in the list always wins over the factory.
                if (instance == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(container);
                    // Factories are keyed by KClass; getOrCreateKotlinClass on the same Java class
                    // yields an equal key, so this finds a factory registered for
                    // StateFlowProvider.
                    Function0 function = (Function0) factories.get(Reflection.getOrCreateKotlinClass(StateFlowProvider.class));
                    // A missing factory and a factory that returns null are treated alike: both
                    // throw ResolutionException, which the catch below turns into a Failure.
                    if (function == null || (instance = function.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(StateFlowProvider.class).getQualifiedName()));
                    }
                    // The new object is appended to the container's instances list, so a later
                    // search of that list can return it without calling the factory again.
                    ServiceContainer.getInstances(container).add(instance);
                }
                // Checked again because a factory's product is not known to be a
                // StateFlowProvider. A product of another type makes result1 null, which throws
                // and sends the request to the fallback. That product has already been appended to
                // the list above.
                result1 = (StateFlowProvider) (!(instance instanceof StateFlowProvider) ? null : instance);
                if (result1 == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(StateFlowProvider.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                result1 = new Failure(e);
            }
            // exceptionOrNull is non-null only for the Failure made in the catch; a resolved
            // provider goes to the else branch.
            if (ResultValue.exceptionOrNull(result1) != null) {
                // The fallback scope is resolved afresh for each dependency that fails in the
                // holder's container, with the holder as both arguments. Example: if the holder's
                // container has neither a StateFlowProvider nor its factory, result1 is a Failure.
                // If the scope's instances then hold a provider, it is returned and nothing is
                // added to the holder's container.
                ServiceContainer container = ServiceResolver6.resolveScope(holder, holder);
                Iterator iterator = ServiceContainer.getInstances(container).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof StateFlowProvider));
                // Mirrors the first attempt against the scope's container: list first, then its
                // factory, with the same null and type checks.
                if (instance == null) {
                    Function0 function = (Function0) ServiceContainer.getFactories(container).get(Reflection.getOrCreateKotlinClass(StateFlowProvider.class));
                    // Unlike the first attempt, a miss here is not caught. The ResolutionException
                    // built from DependencyErrors.missingMessage propagates, and the first
                    // attempt's exception is dropped.
                    if (function == null || (instance = function.invoke()) == null) {
                        throw new ResolutionException(DependencyErrors.missingMessage(StateFlowProvider.class));
                    }
                    // Caching here goes into the list of the container returned by resolveScope,
                    // not through the holder's container.
                    ServiceContainer.getInstances(container).add(instance);
                }
                result1 = (StateFlowProvider) (!(instance instanceof StateFlowProvider) ? null : instance);
                if (result1 == null) {
                    throw new ResolutionException(DependencyErrors.missingMessage(StateFlowProvider.class));
                }
            } else {
                // Reached only after a successful first attempt, where result1 holds the provider
                // itself rather than a Failure.
                ResultKt.throwOnFailure(result1);
            }
            // Both paths either leave a StateFlowProvider in result1 or throw, so this cast cannot
            // fail.
            StateFlowProvider provider = (StateFlowProvider) result1;
            DiContainerHolder holder2 = this.this$0;
            // The remaining four dependencies repeat the same two-stage pattern with only the type
            // changed. A failure in one stops the build, so later types are not resolved and their
            // factories are not run. Objects cached for earlier types stay in their lists.
            CommonUtils.logError("\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
                    Reflection.getOrCreateKotlinClass(ActionHandler2.class), "DI CONTAINER", null, 12);
            Object result2;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer container = DiContainerHolder.getContainer(holder2);
                Iterator iterator = ServiceContainer.getInstances(container).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof ActionHandler2));
                if (instance == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(container);
                    Function0 function = (Function0) factories.get(Reflection.getOrCreateKotlinClass(ActionHandler2.class));
                    if (function == null || (instance = function.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ActionHandler2.class).getQualifiedName()));
                    }
                    ServiceContainer.getInstances(container).add(instance);
                }
                result2 = (ActionHandler2) (!(instance instanceof ActionHandler2) ? null : instance);
                if (result2 == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ActionHandler2.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                result2 = new Failure(e);
            }
            // If the holder's container fails for ActionHandler2, the StateFlowProvider already
            // resolved is kept; only this dependency is looked up in the scope.
            if (ResultValue.exceptionOrNull(result2) != null) {
                ServiceContainer container = ServiceResolver6.resolveScope(holder2, holder2);
                Iterator iterator = ServiceContainer.getInstances(container).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof ActionHandler2));
                if (instance == null) {
                    Function0 function = (Function0) ServiceContainer.getFactories(container).get(Reflection.getOrCreateKotlinClass(ActionHandler2.class));
                    if (function == null || (instance = function.invoke()) == null) {
                        throw new ResolutionException(DependencyErrors.missingMessage(ActionHandler2.class));
                    }
                    ServiceContainer.getInstances(container).add(instance);
                }
                result2 = (ActionHandler2) (!(instance instanceof ActionHandler2) ? null : instance);
                if (result2 == null) {
                    throw new ResolutionException(DependencyErrors.missingMessage(ActionHandler2.class));
                }
            } else {
                ResultKt.throwOnFailure(result2);
            }
            ActionHandler2 actionHandler = (ActionHandler2) result2;
            DiContainerHolder holder3 = this.this$0;
            CommonUtils.logError("\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
                    Reflection.getOrCreateKotlinClass(SettingsHolder.class), "DI CONTAINER", null, 12);
            Object result3;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer container = DiContainerHolder.getContainer(holder3);
                Iterator iterator = ServiceContainer.getInstances(container).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof SettingsHolder));
                if (instance == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(container);
                    Function0 function = (Function0) factories.get(Reflection.getOrCreateKotlinClass(SettingsHolder.class));
                    if (function == null || (instance = function.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(SettingsHolder.class).getQualifiedName()));
                    }
                    ServiceContainer.getInstances(container).add(instance);
                }
                result3 = (SettingsHolder) (!(instance instanceof SettingsHolder) ? null : instance);
                if (result3 == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(SettingsHolder.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                result3 = new Failure(e);
            }
            // As with the earlier types, an exception from SettingsHolder's factory in the
            // holder's container is not rethrown; it only triggers the search of the resolved
            // scope.
            if (ResultValue.exceptionOrNull(result3) != null) {
                ServiceContainer container = ServiceResolver6.resolveScope(holder3, holder3);
                Iterator iterator = ServiceContainer.getInstances(container).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof SettingsHolder));
                if (instance == null) {
                    Function0 function = (Function0) ServiceContainer.getFactories(container).get(Reflection.getOrCreateKotlinClass(SettingsHolder.class));
                    if (function == null || (instance = function.invoke()) == null) {
                        throw new ResolutionException(DependencyErrors.missingMessage(SettingsHolder.class));
                    }
                    ServiceContainer.getInstances(container).add(instance);
                }
                result3 = (SettingsHolder) (!(instance instanceof SettingsHolder) ? null : instance);
                if (result3 == null) {
                    throw new ResolutionException(DependencyErrors.missingMessage(SettingsHolder.class));
                }
            } else {
                ResultKt.throwOnFailure(result3);
            }
            SettingsHolder settingsHolder = (SettingsHolder) result3;
            DiContainerHolder holder4 = this.this$0;
            CommonUtils.logError("\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
                    Reflection.getOrCreateKotlinClass(ObserverRepository.class), "DI CONTAINER", null, 12);
            Object result4;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer container = DiContainerHolder.getContainer(holder4);
                Iterator iterator = ServiceContainer.getInstances(container).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof ObserverRepository));
                if (instance == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(container);
                    Function0 function = (Function0) factories.get(Reflection.getOrCreateKotlinClass(ObserverRepository.class));
                    if (function == null || (instance = function.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ObserverRepository.class).getQualifiedName()));
                    }
                    ServiceContainer.getInstances(container).add(instance);
                }
                result4 = (ObserverRepository) (!(instance instanceof ObserverRepository) ? null : instance);
                if (result4 == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ObserverRepository.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                result4 = new Failure(e);
            }
            // For ObserverRepository, the fallback runs after any failure in the first attempt,
            // whether the type was missing, its factory returned null, or its factory threw.
            if (ResultValue.exceptionOrNull(result4) != null) {
                ServiceContainer container = ServiceResolver6.resolveScope(holder4, holder4);
                Iterator iterator = ServiceContainer.getInstances(container).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof ObserverRepository));
                if (instance == null) {
                    Function0 function = (Function0) ServiceContainer.getFactories(container).get(Reflection.getOrCreateKotlinClass(ObserverRepository.class));
                    if (function == null || (instance = function.invoke()) == null) {
                        throw new ResolutionException(DependencyErrors.missingMessage(ObserverRepository.class));
                    }
                    ServiceContainer.getInstances(container).add(instance);
                }
                result4 = (ObserverRepository) (!(instance instanceof ObserverRepository) ? null : instance);
                if (result4 == null) {
                    throw new ResolutionException(DependencyErrors.missingMessage(ObserverRepository.class));
                }
            } else {
                ResultKt.throwOnFailure(result4);
            }
            ObserverRepository repository = (ObserverRepository) result4;
            DiContainerHolder holder5 = this.this$0;
            CommonUtils.logError("\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
                    Reflection.getOrCreateKotlinClass(ObserverDispatcher.class), "DI CONTAINER", null, 12);
            Object result5;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer container = DiContainerHolder.getContainer(holder5);
                Iterator iterator = ServiceContainer.getInstances(container).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof ObserverDispatcher));
                if (instance == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(container);
                    Function0 function = (Function0) factories.get(Reflection.getOrCreateKotlinClass(ObserverDispatcher.class));
                    if (function == null || (instance = function.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ObserverDispatcher.class).getQualifiedName()));
                    }
                    ServiceContainer.getInstances(container).add(instance);
                }
                result5 = (ObserverDispatcher) (!(instance instanceof ObserverDispatcher) ? null : instance);
                if (result5 == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ObserverDispatcher.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                result5 = new Failure(e);
            }
            if (ResultValue.exceptionOrNull(result5) != null) {
                ServiceContainer container = ServiceResolver6.resolveScope(holder5, holder5);
                Iterator iterator = ServiceContainer.getInstances(container).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof ObserverDispatcher));
                if (instance == null) {
                    Function0 function = (Function0) ServiceContainer.getFactories(container).get(Reflection.getOrCreateKotlinClass(ObserverDispatcher.class));
                    if (function == null || (instance = function.invoke()) == null) {
                        throw new ResolutionException(DependencyErrors.missingMessage(ObserverDispatcher.class));
                    }
                    ServiceContainer.getInstances(container).add(instance);
                }
                // Same test as the other fallbacks, written with the null local: a product that is
                // not a dispatcher yields null and throws.
                result5 = (ObserverDispatcher) (instance instanceof ObserverDispatcher ? instance : absent);
                if (result5 == null) {
                    throw new ResolutionException(DependencyErrors.missingMessage(ObserverDispatcher.class));
                }
            } else {
                ResultKt.throwOnFailure(result5);
            }
            ObserverDispatcher dispatcher = (ObserverDispatcher) result5;
            // Arguments are passed in resolution order, and each is non-null by the checks above.
            return new StateFlowObserver(provider, actionHandler, settingsHolder, repository, dispatcher);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, this cast performs no check, so checked exceptions pass out without
        // wrapping; call sites infer T as RuntimeException. The RuntimeException return value is
        // never produced; the return type only lets callers write throw sneakyThrow(x) so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
