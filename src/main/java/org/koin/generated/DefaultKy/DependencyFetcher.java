/*
 * Resolves a StateFlowObserver from the container returned by ContainerProvider.provideContainer,
 * using a two-stage lookup. The first stage checks cached instances by instanceof, then the
 * factory registered under the exact KClass, and caches whatever that factory builds. Any failure
 * there triggers a retry in the store from ScopeResolver.resolveScope. Because the lambda captures
 * nothing, one shared INSTANCE is exposed, and each invoke fetches the container afresh.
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

public final class DependencyFetcher extends Lambda implements Function0<StateFlowObserver> {
    public static final DependencyFetcher INSTANCE = new DependencyFetcher();

    public DependencyFetcher() {
        super(0);
    }

    @Override
    public final StateFlowObserver invoke() {
        try {
            DiContainerHolder shared = DiContainerHolder.INSTANCE;
            // The container is fetched on every invoke rather than stored, so lookups use whatever
            // provideContainer returns at that moment.
            DiContainerHolder diContainerHolder = ContainerProvider.provideContainer();
            KClass requested = Reflection.getOrCreateKotlinClass(StateFlowObserver.class);
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
                    requested, "DI CONTAINER", null, 12);
            Object result;
            try {
                ResultCompanion companion = ResultValue.Companion;
                DependencyStore store = DiContainerHolder.getStore(diContainerHolder);
                Iterator iterator = DependencyStore.getInstances(store).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    // Example: with no StateFlowObserver in the list but a factory registered, the
                    // first invoke builds one and adds it, and the next invoke stops this loop at
                    // that entry.
                    instance = iterator.next();
                } while (!(instance instanceof StateFlowObserver));
                if (instance == null) {
                    LinkedHashMap factories = DependencyStore.getFactories(store);
                    Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(StateFlowObserver.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new DefinitionNotFoundException(DependencyStore.noDefinitionMessage(Reflection.getOrCreateKotlinClass(StateFlowObserver.class).getQualifiedName()));
                    }
                    DependencyStore.getInstances(store).add(instance);
                }
                result = (StateFlowObserver) (!(instance instanceof StateFlowObserver) ? null : instance);
                if (result == null) {
                    throw new DefinitionNotFoundException(DependencyStore.noDefinitionMessage(Reflection.getOrCreateKotlinClass(StateFlowObserver.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                result = new Failure(e);
            }
            // Direct lookup failed: resolve the scope and retry there
            if (ResultValue.exceptionOrNull(result) != null) {
                // Nothing in this fallback is caught; its DefinitionNotFoundException reaches the
                // outer catch and leaves through sneakyThrow.
                DependencyStore store = ScopeResolver.resolveScope(diContainerHolder, diContainerHolder);
                Iterator iterator = DependencyStore.getInstances(store).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof StateFlowObserver));
                if (instance == null) {
                    Function0 factory = (Function0) DependencyStore.getFactories(store).get(Reflection.getOrCreateKotlinClass(StateFlowObserver.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new DefinitionNotFoundException(DefinitionErrors.noDefinitionMessage(StateFlowObserver.class));
                    }
                    DependencyStore.getInstances(store).add(instance);
                }
                // The factory output is untyped, so this check rejects an object of another type
                // before it is returned.
                result = (StateFlowObserver) (instance instanceof StateFlowObserver ? instance : null);
                if (result == null) {
                    throw new DefinitionNotFoundException(DefinitionErrors.noDefinitionMessage(StateFlowObserver.class));
                }
                // The fallback returns directly, so throwOnFailure below only ever sees
                // first-stage results.
                return (StateFlowObserver) result;
            }
            // result holds a success here, so throwOnFailure passes and the cast returns the
            // first-stage object.
            ResultKt.throwOnFailure(result);
            return (StateFlowObserver) result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows without wrapping; the erased cast lets checked exceptions through without a throws
     * clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
