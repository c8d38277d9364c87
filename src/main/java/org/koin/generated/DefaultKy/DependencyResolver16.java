/*
 * Resolves a ContainerDependency from the DI container. It first searches the container's scope
 * for an existing instance, then falls back to that scope's registered factory and caches what it
 * produces. If that whole attempt fails, it repeats the same search in a scope built by
 * ScopeFactory from the container. One shared INSTANCE is used, and any Throwable from the second
 * attempt is rethrown unchanged.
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

public final class DependencyResolver16 extends Lambda implements Function0<ContainerDependency> {
    public static final DependencyResolver16 INSTANCE = new DependencyResolver16();

    public DependencyResolver16() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final ContainerDependency invoke() {
        try {
            DiContainer instance = DiContainer.INSTANCE;
            DiContainer container = DiContainerHolder.getContainer();
            KClass kClass = Reflection.getOrCreateKotlinClass(ContainerDependency.class);
            Object none = null;
            // The request is logged with the KClass under the DI CONTAINER tag before any lookup,
            // so every call is logged even when resolution later fails.
            CommonUtils.logError$default("Запрошена зависимость с добавлением в контейнер - ", kClass, "DI CONTAINER", null, 12);
            Object result;
            try {
                ResultCompanion companion = ResultValue.Companion;
                DiScope scope = DiContainer.getScope(container);
                Iterator iterator = DiScope.getInstances(scope).iterator();
                Object found;
                // Linear scan for the first element that is a ContainerDependency. For instances
                // [aString, x], the String is skipped and x is returned; an exhausted iterator
                // leaves found null.
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!(found instanceof ContainerDependency));
                if (found == null) {
                    LinkedHashMap factories = DiScope.getFactories(scope);
                    Function0 provider = (Function0) factories.get(Reflection.getOrCreateKotlinClass(ContainerDependency.class));
                    // A missing factory and a factory that yields null both end in
                    // ResolutionException. A non-null product is appended to the instances list,
                    // so the next call finds it in the scan instead of invoking the factory again.
                    if (provider == null || (found = provider.invoke()) == null) {
                        throw new ResolutionException(DiScope.notFoundMessage(Reflection.getOrCreateKotlinClass(ContainerDependency.class).getQualifiedName()));
                    }
                    DiScope.getInstances(scope).add(found);
                }
                result = (ContainerDependency) (!(found instanceof ContainerDependency) ? null : found);
                if (result == null) {
                    throw new ResolutionException(DiScope.notFoundMessage(Reflection.getOrCreateKotlinClass(ContainerDependency.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                result = new Failure(e);
            }
            // The container's own scope failed: look the dependency up in a scope built from the container
            if (ResultValue.exceptionOrNull(result) != null) {
                DiScope scope = ScopeFactory.createScope(container, container);
                Iterator iterator = DiScope.getInstances(scope).iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!(found instanceof ContainerDependency));
                if (found == null) {
                    Function0 provider = (Function0) DiScope.getFactories(scope).get(Reflection.getOrCreateKotlinClass(ContainerDependency.class));
                    if (provider == null || (found = provider.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(ContainerDependency.class));
                    }
                    DiScope.getInstances(scope).add(found);
                }
                result = (ContainerDependency) (found instanceof ContainerDependency ? found : none);
                if (result == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(ContainerDependency.class));
                }
                return (ContainerDependency) result;
            }
            // Reached only when the first attempt succeeded, so this does not throw and result
            // holds the ContainerDependency.
            ResultKt.throwOnFailure(result);
            return (ContainerDependency) result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable, checked or not, without wrapping. The cast to T is erased at
     * runtime, and the RuntimeException return type only lets the caller write throw, since the
     * method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
