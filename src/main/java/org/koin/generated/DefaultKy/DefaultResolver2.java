/*
 * Resolves a StateFlowObserver as a no-argument function, using the container that
 * ContainerProvider.getContainer() returns on each call. The call logs the request, then scans
 * that container's registry instances for a StateFlowObserver. If none is there, it invokes the
 * factory stored under the StateFlowObserver KClass and adds the result to the instances. Any
 * throwable from this first attempt is held as a Result failure, and the same search is then run
 * in the fallback registry. Errors from the fallback are not caught and reach the caller.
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

public final class DefaultResolver2 extends Lambda implements Function0 {
    /**
     * Holds no state, because each invoke fetches the container again, so one shared instance
     * serves every caller.
     */
    public static final DefaultResolver2 INSTANCE = new DefaultResolver2();

    public DefaultResolver2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        try {
            DiContainerHolder companion = DiContainerHolder.Companion;
            DiContainerHolder container = ContainerProvider.getContainer();
            KClass observerClass = Reflection.getOrCreateKotlinClass(StateFlowObserver.class);
            Object none = null;
            CommonUtils.logError("\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ", observerClass, "DI CONTAINER", null, 12);
            // Look in the container's registry first; on failure retry in the fallback registry
            Object result;
            try {
                ResultCompanion resultCompanion = ResultValue.Companion;
                DependencyRegistry registry = DiContainerHolder.registryOf(container);
                // The scan stops at the first element that is a StateFlowObserver, so with two
                // matches the earlier one in iteration order is used. An empty collection, or one
                // with no match, leaves instance null.
                Iterator iterator = DependencyRegistry.instancesOf(registry).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof StateFlowObserver));
                // The factory is used only on a miss. A missing factory or a null factory result
                // throws ResolutionException, which the catch below turns into a failure instead
                // of letting it escape.
                if (instance == null) {
                    LinkedHashMap factories = DependencyRegistry.factoriesOf(registry);
                    Function0 function = (Function0) factories.get(Reflection.getOrCreateKotlinClass(StateFlowObserver.class));
                    if (function == null || (instance = function.invoke()) == null) {
                        throw new ResolutionException(DependencyRegistry.missingMessage(Reflection.getOrCreateKotlinClass(StateFlowObserver.class).getQualifiedName()));
                    }
                    DependencyRegistry.instancesOf(registry).add(instance);
                }
                result = (StateFlowObserver) (!(instance instanceof StateFlowObserver) ? null : instance);
                if (result == null) {
                    throw new ResolutionException(DependencyRegistry.missingMessage(Reflection.getOrCreateKotlinClass(StateFlowObserver.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion resultCompanion = ResultValue.Companion;
                result = new Failure(e);
            }
            if (ResultValue.exceptionOrNull(result) != null) {
                DependencyRegistry registry = FallbackRegistries.forContainer(container, container);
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
                        // Fallback errors use DependencyErrors.notFoundMessage, unlike the primary
                        // path. They are not caught here, so they leave through the outer catch
                        // and the primary failure is lost.
                        throw new ResolutionException(DependencyErrors.notFoundMessage(StateFlowObserver.class));
                    }
                    DependencyRegistry.instancesOf(registry).add(instance);
                }
                result = (StateFlowObserver) (instance instanceof StateFlowObserver ? instance : none);
                if (result == null) {
                    throw new ResolutionException(DependencyErrors.notFoundMessage(StateFlowObserver.class));
                }
                return result;
            }
            // Reached only after primary success, where throwOnFailure does nothing and result
            // already holds the StateFlowObserver.
            ResultKt.throwOnFailure(result);
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Casting to the erased type parameter T lets a checked Throwable be thrown without being
     * declared. No RuntimeException is ever returned; the return type only lets callers write
     * throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
