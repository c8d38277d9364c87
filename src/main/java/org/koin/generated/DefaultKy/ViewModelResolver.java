/*
 * Resolves an AppScopeHolder from the dependency container on demand and reuses a cached instance
 * when one exists. Each attempt scans the container's instances for the first AppScopeHolder. If
 * none is found, it calls the factory registered under the AppScopeHolder KClass and appends the
 * result, so later scans find it. A failure in the container from ContainerProvider.containerOf is
 * caught as a Result failure and triggers the same lookup on the container from
 * ScopeResolver.resolveScope; errors there propagate unchanged.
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

public final class ViewModelResolver extends Lambda implements Function0 {
    public static final ViewModelResolver INSTANCE = new ViewModelResolver();

    public ViewModelResolver() {
        super(0);
    }

    // Looks up AppScopeHolder in the current container first and falls back to the resolved scope container.
    @Override
    public final Object invoke() {
        try {
            ContainerProvider containerProvider = ContainerProvider.INSTANCE;
            ContainerProvider provider = ContainerLocator.getContainer();
            KClass holderClass = Reflection.getOrCreateKotlinClass(AppScopeHolder.class);
            // Remains null. The second cast picks it when the found object is not an
            // AppScopeHolder, and the not-found error follows.
            Object fallback = null;
            CommonUtils.log("Запрошена зависимость с добавлением в контейнер - ", holderClass, "DI CONTAINER", null, 12);
            Object result;
            try {
                ResultCompanion resultCompanion = ResultValue.Companion;
                DependencyContainer container = ContainerProvider.containerOf(provider);
                Iterator iterator = DependencyContainer.instances(container).iterator();
                Object instance;
                // Walks the list until an AppScopeHolder appears and leaves instance null if none
                // does. For example, a list [x, h1, h2] in which h1 and h2 are holders yields h1.
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof AppScopeHolder));
                if (instance == null) {
                    LinkedHashMap factories = DependencyContainer.factories(container);
                    Function0 function = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AppScopeHolder.class));
                    // Both a missing factory and a factory that returns null raise the same
                    // ResolutionException. A result that is not null is cached in instances.
                    if (function == null || (instance = function.invoke()) == null) {
                        throw new ResolutionException(DependencyContainer.notFoundMessage(Reflection.getOrCreateKotlinClass(AppScopeHolder.class).getQualifiedName()));
                    }
                    DependencyContainer.instances(container).add(instance);
                }
                result = (AppScopeHolder) (!(instance instanceof AppScopeHolder) ? null : instance);
                if (result == null) {
                    throw new ResolutionException(DependencyContainer.notFoundMessage(Reflection.getOrCreateKotlinClass(AppScopeHolder.class).getQualifiedName()));
                }
            } catch (Throwable th) {
                ResultCompanion resultCompanion2 = ResultValue.Companion;
                result = new Failure(th);
            }
            // Entered only after the first attempt failed. That failure is dropped, so when both
            // attempts fail the caller sees only the error from this second lookup.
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
                } while (!(instance instanceof AppScopeHolder));
                if (instance == null) {
                    Function0 function = (Function0) DependencyContainer.factories(container).get(Reflection.getOrCreateKotlinClass(AppScopeHolder.class));
                    if (function == null || (instance = function.invoke()) == null) {
                        throw new ResolutionException(DependencyMessages.notFound(AppScopeHolder.class));
                    }
                    DependencyContainer.instances(container).add(instance);
                }
                result = (AppScopeHolder) (instance instanceof AppScopeHolder ? instance : fallback);
                if (result == null) {
                    throw new ResolutionException(DependencyMessages.notFound(AppScopeHolder.class));
                }
                return result;
            }
            // At this point result is the resolved holder, so the check passes and the holder is
            // returned.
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
