/*
 * Builds a ConfigHolder3 from two dependencies taken from the stored container: a ScopeOwner
 * first, then a StateFlowObserver. Each dependency goes through the same two-stage lookup. The
 * container's registry is scanned for an existing instance, and on a miss the factory keyed by the
 * class's KClass is called and its result added. Any failure is captured as a Result and retried
 * in the fallback registry. The order matters, because a ScopeOwner that resolves in neither
 * registry throws before the StateFlowObserver is requested.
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

public final class DependencyPairResolver2 extends Lambda implements Function0 {
    /**
     * The container that both lookups read. It is fixed at construction, so every invoke resolves
     * against the same holder.
     */
    public final DiContainerHolder container;

    public DependencyPairResolver2(DiContainerHolder diContainerHolder) {
        super(0);
        this.container = diContainerHolder;
    }

    @Override
    public final ConfigHolder3 invoke() {
        try {
            DiContainerHolder container = this.container;
            KClass scopeOwnerClass = Reflection.getOrCreateKotlinClass(ScopeOwner.class);
            Object none = null;
            CommonUtils.logError("\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ", scopeOwnerClass, "DI CONTAINER", null, 12);
            // Look in the container's registry first; on failure retry in the fallback registry
            Object scopeOwnerResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                DependencyRegistry registry = DiContainerHolder.registryOf(container);
                // Takes the first ScopeOwner in iteration order. An empty collection, or one with
                // no ScopeOwner, ends the loop with instance null and moves on to the factory
                // path.
                Iterator iterator = DependencyRegistry.instancesOf(registry).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof ScopeOwner));
                if (instance == null) {
                    LinkedHashMap factories = DependencyRegistry.factoriesOf(registry);
                    Function0 function = (Function0) factories.get(Reflection.getOrCreateKotlinClass(ScopeOwner.class));
                    // Without a factory, or when the factory returns null, the method throws
                    // ResolutionException with the qualified-name message, and the catch below
                    // turns it into a failure.
                    if (function == null || (instance = function.invoke()) == null) {
                        throw new ResolutionException(DependencyRegistry.missingMessage(Reflection.getOrCreateKotlinClass(ScopeOwner.class).getQualifiedName()));
                    }
                    DependencyRegistry.instancesOf(registry).add(instance);
                }
                // A factory result that is not a ScopeOwner has already been added above, yet it
                // becomes null here and throws as well.
                scopeOwnerResult = (ScopeOwner) (!(instance instanceof ScopeOwner) ? null : instance);
                if (scopeOwnerResult == null) {
                    throw new ResolutionException(DependencyRegistry.missingMessage(Reflection.getOrCreateKotlinClass(ScopeOwner.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                scopeOwnerResult = new Failure(e);
            }
            // The fallback runs only when a failure was stored. It takes its registry from
            // FallbackRegistries.forContainer, with the container passed as both arguments.
            if (ResultValue.exceptionOrNull(scopeOwnerResult) != null) {
                DependencyRegistry registry = FallbackRegistries.forContainer(container, container);
                Iterator iterator = DependencyRegistry.instancesOf(registry).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof ScopeOwner));
                if (instance == null) {
                    Function0 function = (Function0) DependencyRegistry.factoriesOf(registry).get(Reflection.getOrCreateKotlinClass(ScopeOwner.class));
                    if (function == null || (instance = function.invoke()) == null) {
                        // Fallback misses use the DependencyErrors.notFoundMessage text and are
                        // not caught here. They exit through the outer catch, so the
                        // StateFlowObserver lookup below never runs.
                        throw new ResolutionException(DependencyErrors.notFoundMessage(ScopeOwner.class));
                    }
                    DependencyRegistry.instancesOf(registry).add(instance);
                }
                scopeOwnerResult = (ScopeOwner) (!(instance instanceof ScopeOwner) ? null : instance);
                if (scopeOwnerResult == null) {
                    throw new ResolutionException(DependencyErrors.notFoundMessage(ScopeOwner.class));
                }
            } else {
                // Reached only on primary success, where throwOnFailure does nothing.
                ResultKt.throwOnFailure(scopeOwnerResult);
            }
            // The cast holds on both paths, because each branch leaves a ScopeOwner here or has
            // already thrown.
            ScopeOwner scopeOwner = (ScopeOwner) scopeOwnerResult;
            DiContainerHolder container2 = this.container;
            // The second lookup logs its own request, so one successful invoke produces two log
            // calls, one per dependency.
            CommonUtils.logError("\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ", Reflection.getOrCreateKotlinClass(StateFlowObserver.class), "DI CONTAINER", null, 12);
            Object observerResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                // Scans the same registry as the first lookup, so a ScopeOwner added there earlier
                // does not affect this search, which matches only StateFlowObserver.
                DependencyRegistry registry = DiContainerHolder.registryOf(container2);
                Iterator iterator = DependencyRegistry.instancesOf(registry).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof StateFlowObserver));
                if (instance == null) {
                    LinkedHashMap factories = DependencyRegistry.factoriesOf(registry);
                    Function0 function = (Function0) factories.get(Reflection.getOrCreateKotlinClass(StateFlowObserver.class));
                    if (function == null || (instance = function.invoke()) == null) {
                        throw new ResolutionException(DependencyRegistry.missingMessage(Reflection.getOrCreateKotlinClass(StateFlowObserver.class).getQualifiedName()));
                    }
                    DependencyRegistry.instancesOf(registry).add(instance);
                }
                observerResult = (StateFlowObserver) (!(instance instanceof StateFlowObserver) ? null : instance);
                if (observerResult == null) {
                    throw new ResolutionException(DependencyRegistry.missingMessage(Reflection.getOrCreateKotlinClass(StateFlowObserver.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                observerResult = new Failure(e);
            }
            // As with the ScopeOwner, a primary failure switches to the fallback registry, and
            // errors from that registry propagate.
            if (ResultValue.exceptionOrNull(observerResult) != null) {
                DependencyRegistry registry = FallbackRegistries.forContainer(container2, container2);
                Iterator iterator = DependencyRegistry.instancesOf(registry).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof StateFlowObserver));
                if (instance == null) {
                    Function0 function = (Function0) DependencyRegistry.factoriesOf(registry).get(Reflection.getOrCreateKotlinClass(StateFlowObserver.class));
                    if (function == null || (instance = function.invoke()) == null) {
                        throw new ResolutionException(DependencyErrors.notFoundMessage(StateFlowObserver.class));
                    }
                    DependencyRegistry.instancesOf(registry).add(instance);
                }
                observerResult = (StateFlowObserver) (instance instanceof StateFlowObserver ? instance : none);
                if (observerResult == null) {
                    throw new ResolutionException(DependencyErrors.notFoundMessage(StateFlowObserver.class));
                }
            } else {
                ResultKt.throwOnFailure(observerResult);
            }
            // A new ConfigHolder3 is created on every call, even when both dependencies are
            // existing registry instances.
            return new ConfigHolder3(scopeOwner, (StateFlowObserver) observerResult);
        } catch (Throwable undeclared$) {
            // Rethrows the caught throwable unchanged, checked ones included. rethrow$ throws
            // itself, so this throw is never reached.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Casting to the erased type T lets a checked Throwable be thrown without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
