/*
 * Resolves an AppScopeHolder from a dependency container and wraps it in a new WebLinkRamStorage
 * on each invoke. It first scans the held container's cached instances for that type; failing
 * that, it runs the registered factory for the class and caches the result. If that attempt
 * throws, the same lookup runs against a container from ContainerProvider, and failure there
 * escapes as a ResolutionException. Any throwable leaves invoke unchanged through a generic
 * rethrow helper.
 */
package org.koin.generated.DefaultKy;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Lambda;
import kotlin.ResultKt;
import unnamed.ResultValue;

public final class ContainerLookup extends Lambda implements Function0 {
    public final DiContainerHolder container;

    @Override
    public final WebLinkRamStorage invoke() {
        try {
            DiContainerHolder diContainerHolder = this.container;
            KClass classToken = Reflection.getOrCreateKotlinClass(AppScopeHolder.class);
            // Logs every request, even when the instance is already cached.
            CommonUtils.logWithClass("Запрошена зависимость с добавлением в контейнер - ", classToken, "DI CONTAINER", null, 12);
            Object result;
            try {
                DependencyContainer dependencyContainer = DiContainerHolder.getContainer(diContainerHolder);
                Iterator iterator = DependencyContainer.getInstances(dependencyContainer).iterator();
                Object found;
                // A linear scan in which the first instance of the type wins, so any later
                // duplicate is never returned.
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!(found instanceof AppScopeHolder));
                if (found == null) {
                    LinkedHashMap factories = DependencyContainer.getFactories(dependencyContainer);
                    Function0 function = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AppScopeHolder.class));
                    // A factory that returns null is treated like a missing factory.
                    if (function == null || (found = function.invoke()) == null) {
                        throw new ResolutionException(DependencyContainer.missingDependencyMessage(Reflection.getOrCreateKotlinClass(AppScopeHolder.class).getQualifiedName()));
                    }
                    // The created instance is cached, so later lookups find it in the scan instead
                    // of calling the factory again.
                    DependencyContainer.getInstances(dependencyContainer).add(found);
                }
                result = (AppScopeHolder) (!(found instanceof AppScopeHolder) ? null : found);
                if (result == null) {
                    throw new ResolutionException(DependencyContainer.missingDependencyMessage(Reflection.getOrCreateKotlinClass(AppScopeHolder.class).getQualifiedName()));
                }
            } catch (Throwable th) {
                // Any throwable, including ResolutionException, becomes a Failure so the fallback
                // container can be tried.
                result = new Failure(th);
            }
            // Fall back to another container when the current one can't provide the dependency.
            if (ResultValue.exceptionOrNull(result) != null) {
                // Errors in this second lookup are not caught here; they reach the outer catch.
                DependencyContainer dependencyContainer = ContainerProvider.obtain(diContainerHolder, diContainerHolder);
                Iterator iterator = DependencyContainer.getInstances(dependencyContainer).iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!(found instanceof AppScopeHolder));
                if (found == null) {
                    Function0 function = (Function0) DependencyContainer.getFactories(dependencyContainer).get(Reflection.getOrCreateKotlinClass(AppScopeHolder.class));
                    if (function == null || (found = function.invoke()) == null) {
                        throw new ResolutionException(DependencyMessages.notFound(AppScopeHolder.class));
                    }
                    DependencyContainer.getInstances(dependencyContainer).add(found);
                }
                result = (AppScopeHolder) (found instanceof AppScopeHolder ? found : null);
                if (result == null) {
                    throw new ResolutionException(DependencyMessages.notFound(AppScopeHolder.class));
                }
            } else {
                ResultKt.throwOnFailure(result);
            }
            AppScopeHolder appScopeHolder = (AppScopeHolder) result;
            return new WebLinkRamStorage(appScopeHolder);
        } catch (Throwable thrown) {
            // Rethrows the original throwable as it is, so callers see the ResolutionException or
            // factory error itself.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * The cast is to an erased type parameter, so checked exceptions pass without being declared
     * or wrapped. The return type exists only so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public ContainerLookup(DiContainerHolder diContainerHolder) {
        super(0);
        this.container = diContainerHolder;
    }
}
