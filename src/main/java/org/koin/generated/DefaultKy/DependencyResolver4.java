/*
 * Resolves a SessionListener from a dependency container and returns it wrapped in a
 * ServiceHolder2, as a no-argument function. Lookup runs in two passes with the same steps. First
 * it scans the scope's instance list for an object of that type. Otherwise it runs the factory
 * registered under the type's KClass and keeps the new object in the list. The first pass uses the
 * holder's own container. Any error there is held as a Result failure, and the second pass then
 * uses the scope from ServiceResolver6.findScopeOnFailure.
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
import kotlin.ResultKt;
import unnamed.ResultValue;

public final class DependencyResolver4 extends Lambda implements Function0 {
    public final DiContainerHolder container;

    public DependencyResolver4(DiContainerHolder diContainerHolder) {
        super(0);
        this.container = diContainerHolder;
    }

    @Override
    public final ServiceHolder2 invoke() {
        try {
            DiContainerHolder container = this.container;
            KClass requestedClass = Reflection.getOrCreateKotlinClass(SessionListener.class);
            // Every call logs the requested class under the "DI CONTAINER" tag before any lookup
            // happens.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", requestedClass, "DI CONTAINER", null, 12);
            Object result;
            try {
                DependencyContainer scope = DiContainerHolder.getContainer(container);
                Object instance = null;
                // Matching uses instanceof, so a subtype instance also counts, and the first match
                // in list order wins.
                Iterator iterator = DependencyContainer.getInstances(scope).iterator();
                while (iterator.hasNext()) {
                    Object candidate = iterator.next();
                    if (candidate instanceof SessionListener) {
                        instance = candidate;
                        break;
                    }
                }
                if (instance == null) {
                    LinkedHashMap factories = DependencyContainer.getFactories(scope);
                    Function0 creator = (Function0) factories.get(Reflection.getOrCreateKotlinClass(SessionListener.class));
                    // A missing factory and a factory that returns null are both treated as not
                    // found.
                    if (creator == null || (instance = creator.invoke()) == null) {
                        throw new ResolutionException(DependencyContainer.notFoundMessage(Reflection.getOrCreateKotlinClass(SessionListener.class).getQualifiedName()));
                    }
                    // Keeping the created object in the list means the next call finds it in the
                    // scan and does not run the factory again.
                    DependencyContainer.getInstances(scope).add(instance);
                }
                result = instance instanceof SessionListener ? (SessionListener) instance : null;
                if (result == null) {
                    throw new ResolutionException(DependencyContainer.notFoundMessage(Reflection.getOrCreateKotlinClass(SessionListener.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                // Every Throwable is caught, not only ResolutionException, so any first-pass error
                // becomes a Failure that sends control to the fallback. The first error itself is
                // then dropped.
                result = new Failure(e);
            }
            if (ResultValue.exceptionOrNull(result) != null) {
                // Not available in the own container: look it up in the fallback one
                DependencyContainer scope = ServiceResolver6.findScopeOnFailure(container, container);
                Object instance = null;
                Iterator iterator = DependencyContainer.getInstances(scope).iterator();
                while (iterator.hasNext()) {
                    Object candidate = iterator.next();
                    if (candidate instanceof SessionListener) {
                        instance = candidate;
                        break;
                    }
                }
                if (instance == null) {
                    Function0 creator = (Function0) DependencyContainer.getFactories(scope).get(Reflection.getOrCreateKotlinClass(SessionListener.class));
                    if (creator == null || (instance = creator.invoke()) == null) {
                        throw new ResolutionException(DependencyErrors.notFoundMessage(SessionListener.class));
                    }
                    DependencyContainer.getInstances(scope).add(instance);
                }
                result = instance instanceof SessionListener ? (SessionListener) instance : null;
                if (result == null) {
                    throw new ResolutionException(DependencyErrors.notFoundMessage(SessionListener.class));
                }
            } else {
                // Control reaches this branch only when result is not a failure, so this call
                // returns normally.
                ResultKt.throwOnFailure(result);
            }
            return new ServiceHolder2((SessionListener) result);
        } catch (Throwable thrown) {
            // Errors from the fallback pass leave through rethrow unchanged and unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, checked ones included
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
