/*
 * Resolves a ServiceKey from the dependency container on demand and reuses a cached instance when
 * one exists. Each attempt scans the container's instance list for the first ServiceKey. If none
 * is found, it calls the factory registered under the ServiceKey KClass and appends the product,
 * so later calls find it by the scan. The first attempt uses ContainerProvider.containerOf; any
 * throwable there becomes a Result failure, which triggers the same lookup on the container from
 * ScopeResolver.resolveScope.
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

public final class ContainerResolver3 extends Lambda implements Function0 {
    public static final ContainerResolver3 INSTANCE = new ContainerResolver3();

    public ContainerResolver3() {
        super(0);
    }

    // Looks up ServiceKey in the current container first and falls back to the resolved scope container.
    @Override
    public final Object invoke() {
        try {
            ContainerProvider containerProvider = ContainerProvider.INSTANCE;
            ContainerProvider provider = ContainerLocator.getContainer();
            KClass serviceClass = Reflection.getOrCreateKotlinClass(ServiceKey.class);
            // Stays null. It is picked at the second cast when the found object is not a
            // ServiceKey, which then leads to the not-found error.
            Object fallback = null;
            CommonUtils.log("Запрошена зависимость с добавлением в контейнер - ", serviceClass, "DI CONTAINER", null, 12);
            Object result;
            try {
                ResultCompanion resultCompanion = ResultValue.Companion;
                DependencyContainer container = ContainerProvider.containerOf(provider);
                Iterator iterator = DependencyContainer.instances(container).iterator();
                Object instance;
                // Stops at the first element that is a ServiceKey and leaves instance null if the
                // list runs out. For example, a list [a, s, t] in which s and t are ServiceKeys
                // yields s.
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof ServiceKey));
                if (instance == null) {
                    LinkedHashMap factories = DependencyContainer.factories(container);
                    Function0 function = (Function0) factories.get(Reflection.getOrCreateKotlinClass(ServiceKey.class));
                    // A missing factory and a factory that returns null both end in the same
                    // ResolutionException. A product that is not null is cached by adding it to
                    // instances.
                    if (function == null || (instance = function.invoke()) == null) {
                        throw new ResolutionException(DependencyContainer.notFoundMessage(Reflection.getOrCreateKotlinClass(ServiceKey.class).getQualifiedName()));
                    }
                    DependencyContainer.instances(container).add(instance);
                }
                result = (ServiceKey) (!(instance instanceof ServiceKey) ? null : instance);
                if (result == null) {
                    throw new ResolutionException(DependencyContainer.notFoundMessage(Reflection.getOrCreateKotlinClass(ServiceKey.class).getQualifiedName()));
                }
            } catch (Throwable th) {
                ResultCompanion resultCompanion2 = ResultValue.Companion;
                result = new Failure(th);
            }
            // Only a failed first attempt reaches this branch. Its exception is discarded, so a
            // caller for whom both attempts fail sees only the second error, passed out unchanged
            // through rethrow.
            if (ResultValue.exceptionOrNull(result) != null) {
                DependencyContainer container = ScopeResolver.resolveScope(provider, provider);
                Iterator iterator = DependencyContainer.instances(container).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof ServiceKey));
                if (instance == null) {
                    Function0 function = (Function0) DependencyContainer.factories(container).get(Reflection.getOrCreateKotlinClass(ServiceKey.class));
                    if (function == null || (instance = function.invoke()) == null) {
                        throw new ResolutionException(DependencyMessages.notFound(ServiceKey.class));
                    }
                    DependencyContainer.instances(container).add(instance);
                }
                result = (ServiceKey) (instance instanceof ServiceKey ? instance : fallback);
                if (result == null) {
                    throw new ResolutionException(DependencyMessages.notFound(ServiceKey.class));
                }
                return result;
            }
            // On this path result holds the found ServiceKey, so the check passes and the instance
            // is returned.
            ResultKt.throwOnFailure(result);
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
