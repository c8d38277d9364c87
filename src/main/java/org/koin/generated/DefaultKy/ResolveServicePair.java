/*
 * A lazy provider that resolves two dependencies in turn and combines them into one
 * HttpClientFactory. Each type is found in two stages. First it logs the request and scans the
 * holder's container for an existing instance. If none is found, it calls the factory registered
 * under the type's class descriptor and caches the result in the instance list. Any throwable from
 * this first stage is captured as a Result failure, which repeats the same lookup in the fallback
 * container, where errors are not caught.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import unnamed.ClassDescriptor;
import unnamed.ClassDescriptorFactory;
import unnamed.CommonUtils;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Lambda;
import unnamed.ReflectionAccess;
import unnamed.ResultCompanion;
import kotlin.ResultKt;
import unnamed.ResultValue;

// Resolves DependencyTypeOne and ContainerDependency, first from the holder's container and
// then from the fallback container, and builds an HttpClientFactory from them
public final class ResolveServicePair extends Lambda implements Function0 {
    /**
     * The holder whose container is searched first; it is also passed to ContainerLookup to obtain
     * the fallback container.
     */
    public final DiContainerHolder scope;

    public ResolveServicePair(DiContainerHolder scope) {
        super(0);
        this.scope = scope;
    }

    @Override
    public final HttpClientFactory invoke() {
        try {
            DiContainerHolder scope = this.scope;
            ClassDescriptor dependencyOneType = ReflectionAccess.factory.of(DependencyTypeOne.class);
            Object missing = null;
            // Logged before any lookup, so the request is recorded even when resolution later
            // fails.
            CommonUtils.log("\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
                    dependencyOneType, "DI CONTAINER", null, 12);
            Object dependencyOneResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                DiContainer container = DiContainerHolder.getContainer(scope);
                // Linear scan that returns the first instance assignable to DependencyTypeOne, so
                // with two matching instances the one added earlier is returned.
                Iterator iterator = DiContainer.getInstances(container).iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!(candidate instanceof DependencyTypeOne));
                // The factory is consulted only when no instance matched. The object it creates is
                // appended to the instance list, so the next request finds it in the scan instead
                // of creating another.
                if (candidate == null) {
                    LinkedHashMap factories = DiContainer.getFactories(container);
                    ClassDescriptorFactory factory = ReflectionAccess.factory;
                    Function0 creator = (Function0) factories.get(factory.of(DependencyTypeOne.class));
                    // A missing factory and a factory that returns null both end in
                    // ResolutionException.
                    if (creator == null || (candidate = creator.invoke()) == null) {
                        throw new ResolutionException(DiContainer.noDefinitionMessage(factory.of(DependencyTypeOne.class).getName()));
                    }
                    DiContainer.getInstances(container).add(candidate);
                }
                // A factory result of another type becomes null here and also ends in
                // ResolutionException.
                dependencyOneResult = (DependencyTypeOne) (!(candidate instanceof DependencyTypeOne) ? null : candidate);
                if (dependencyOneResult == null) {
                    throw new ResolutionException(DiContainer.noDefinitionMessage(ReflectionAccess.factory.of(DependencyTypeOne.class).getName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                dependencyOneResult = new Failure(e);
            }
            // Example: if the holder's container has neither an instance nor a factory for
            // DependencyTypeOne, the stored failure sends the lookup to the fallback container. If
            // that container also lacks it, the ResolutionException thrown there is not caught and
            // leaves invoke.
            if (ResultValue.exceptionOrNull(dependencyOneResult) != null) {
                // The fallback stage repeats the scan-then-factory steps, but builds its error
                // message with ErrorMessages.noDefinitionFor.
                DiContainer container = ContainerLookup.fallbackContainer(scope, scope);
                Iterator iterator = DiContainer.getInstances(container).iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!(candidate instanceof DependencyTypeOne));
                if (candidate == null) {
                    Function0 creator = (Function0) DiContainer.getFactories(container).get(ReflectionAccess.factory.of(DependencyTypeOne.class));
                    if (creator == null || (candidate = creator.invoke()) == null) {
                        throw new ResolutionException(ErrorMessages.noDefinitionFor(DependencyTypeOne.class));
                    }
                    DiContainer.getInstances(container).add(candidate);
                }
                dependencyOneResult = (DependencyTypeOne) (!(candidate instanceof DependencyTypeOne) ? null : candidate);
                if (dependencyOneResult == null) {
                    throw new ResolutionException(ErrorMessages.noDefinitionFor(DependencyTypeOne.class));
                }
            } else {
                // On the success path this call does not throw; the resolved instance is left in
                // place for the cast below.
                ResultKt.throwOnFailure(dependencyOneResult);
            }
            // Here the variable holds either the first-stage instance or the fallback instance,
            // never a failure value.
            DependencyTypeOne dependencyOne = (DependencyTypeOne) dependencyOneResult;
            // The second dependency uses the same two stages. It starts only after the first
            // succeeds, so a failure for DependencyTypeOne means ContainerDependency is never
            // requested or logged.
            DiContainerHolder containerScope = this.scope;
            CommonUtils.log("\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
                    ReflectionAccess.factory.of(ContainerDependency.class), "DI CONTAINER", null, 12);
            Object containerDependencyResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                DiContainer container = DiContainerHolder.getContainer(containerScope);
                Iterator iterator = DiContainer.getInstances(container).iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!(candidate instanceof ContainerDependency));
                if (candidate == null) {
                    LinkedHashMap factories = DiContainer.getFactories(container);
                    ClassDescriptorFactory factory = ReflectionAccess.factory;
                    Function0 creator = (Function0) factories.get(factory.of(ContainerDependency.class));
                    if (creator == null || (candidate = creator.invoke()) == null) {
                        throw new ResolutionException(DiContainer.noDefinitionMessage(factory.of(ContainerDependency.class).getName()));
                    }
                    DiContainer.getInstances(container).add(candidate);
                }
                containerDependencyResult = (ContainerDependency) (!(candidate instanceof ContainerDependency) ? null : candidate);
                if (containerDependencyResult == null) {
                    throw new ResolutionException(DiContainer.noDefinitionMessage(ReflectionAccess.factory.of(ContainerDependency.class).getName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                containerDependencyResult = new Failure(e);
            }
            if (ResultValue.exceptionOrNull(containerDependencyResult) != null) {
                DiContainer container = ContainerLookup.fallbackContainer(containerScope, containerScope);
                Iterator iterator = DiContainer.getInstances(container).iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!(candidate instanceof ContainerDependency));
                if (candidate == null) {
                    Function0 creator = (Function0) DiContainer.getFactories(container).get(ReflectionAccess.factory.of(ContainerDependency.class));
                    if (creator == null || (candidate = creator.invoke()) == null) {
                        throw new ResolutionException(ErrorMessages.noDefinitionFor(ContainerDependency.class));
                    }
                    DiContainer.getInstances(container).add(candidate);
                }
                // missing is always null, so this has the same effect as the first-stage cast.
                containerDependencyResult = (ContainerDependency) (candidate instanceof ContainerDependency ? candidate : missing);
                if (containerDependencyResult == null) {
                    throw new ResolutionException(ErrorMessages.noDefinitionFor(ContainerDependency.class));
                }
            } else {
                ResultKt.throwOnFailure(containerDependencyResult);
            }
            ContainerDependency containerDependency = (ContainerDependency) containerDependencyResult;
            // Both dependencies are passed in the order they were resolved.
            return new HttpClientFactory(dependencyOne, containerDependency);
        } catch (Throwable undeclared) {
            // Rethrows the original throwable unchanged, checked or not, without wrapping it.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the compiler accepts the throw without a throws clause at
        // the call site.
        throw (T) thrown;
    }
}
