/*
 * Singleton zero-argument function that resolves a ContainerDependency from the holder returned by
 * ContainerProvider.provide() and returns it directly. It first searches the holder's container:
 * the first ContainerDependency among the live instances wins. Otherwise it calls the factory
 * registered for that class and caches the non-null result in the instances list. A failure there
 * becomes a Result failure and triggers the same search in the scope from
 * ContainerScopes.resolveScope. A failure of the second search escapes as an unchecked
 * ResolutionException.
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

public final class DependencyResolverSingleton extends Lambda implements Function0 {
    public static final DependencyResolverSingleton INSTANCE = new DependencyResolverSingleton();

    public DependencyResolverSingleton() {
        super(0);
    }

    @Override
    public final Object invoke() {
        try {
            DiContainerHolder instance = DiContainerHolder.INSTANCE;
            // The holder is fetched again on each invoke, so the singleton keeps no container of
            // its own between calls.
            DiContainerHolder holder = ContainerProvider.provide();
            KClass kClass = Reflection.getOrCreateKotlinClass(ContainerDependency.class);
            Object fallback = null;
            // Logs the requested KClass under the DI CONTAINER tag before every lookup, including
            // ones that later fail.
            CommonUtils.log("\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
                    kClass, "DI CONTAINER", null, 12);
            Object result;
            try {
                ResultCompanion companion = ResultValue.Companion;
                DiContainer scope = DiContainerHolder.getContainer(holder);
                Iterator iterator = DiContainer.getInstances(scope).iterator();
                Object candidate;
                // The scan stops at the first ContainerDependency. When none is present, candidate
                // is reset to null to send control to the factory. Example: instances [X, dep d1,
                // dep d2] yield d1.
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!(candidate instanceof ContainerDependency));
                if (candidate == null) {
                    LinkedHashMap factories = DiContainer.getFactories(scope);
                    Function0 function = (Function0) factories.get(Reflection.getOrCreateKotlinClass(ContainerDependency.class));
                    // A missing factory and a factory that returns null both throw. Inside this
                    // try, the throw becomes a failed Result and does not reach the caller.
                    if (function == null || (candidate = function.invoke()) == null) {
                        throw new ResolutionException(
                                DiContainer.notFoundMessage(Reflection.getOrCreateKotlinClass(ContainerDependency.class).getQualifiedName()));
                    }
                    // The cached instance is found by the scan on later calls, so the factory runs
                    // at most once per container while the cache holds it.
                    DiContainer.getInstances(scope).add(candidate);
                }
                // A factory result of another type is still cached above, but it fails this check
                // and raises ResolutionException.
                result = (ContainerDependency) (!(candidate instanceof ContainerDependency) ? null : candidate);
                if (result == null) {
                    throw new ResolutionException(
                            DiContainer.notFoundMessage(Reflection.getOrCreateKotlinClass(ContainerDependency.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                // Catches any throwable, factory errors included, so the fallback scope is always
                // tried after a first-stage failure.
                result = new Failure(e);
            }
            if (ResultValue.exceptionOrNull(result) != null) {
                // Not found in the container: resolve from the scope instead.
                DiContainer scope = ContainerScopes.resolveScope(holder, holder);
                Iterator iterator = DiContainer.getInstances(scope).iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!(candidate instanceof ContainerDependency));
                if (candidate == null) {
                    Function0 function = (Function0) DiContainer.getFactories(scope)
                            .get(Reflection.getOrCreateKotlinClass(ContainerDependency.class));
                    if (function == null || (candidate = function.invoke()) == null) {
                        // This throw is not captured as a Result; it propagates through the outer
                        // catch to the caller.
                        throw new ResolutionException(DependencyMessages.notFound(ContainerDependency.class));
                    }
                    DiContainer.getInstances(scope).add(candidate);
                }
                result = (ContainerDependency) (candidate instanceof ContainerDependency ? candidate : fallback);
                if (result == null) {
                    throw new ResolutionException(DependencyMessages.notFound(ContainerDependency.class));
                }
                // Returning here skips the throwOnFailure call below, which would otherwise
                // rethrow the first-stage failure still described by the old result.
                return result;
            }
            // Only reached after the first search succeeded, so this call does not throw and
            // result is the dependency.
            ResultKt.throwOnFailure(result);
            return result;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
