/*
 * Supplies a ControllerWrapper on demand by resolving a Controller from containers reachable from
 * the captured DiContainerHolder. invoke first searches the holder's own store. It returns the
 * first stored Controller, or else runs the factory registered under the Controller class, caches
 * its product in the store's instance list and returns it. Any failure there is kept as a Kotlin
 * Result failure instead of propagating, and triggers the same search in the container that
 * ScopeResolver.resolveScope returns. A failure there escapes to the caller unchanged through
 * rethrow. Each call logs the request before searching.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.internal.Reflection;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Lambda;
import unnamed.ResultCompanion;
import kotlin.ResultKt;
import unnamed.ResultValue;
import kotlin.reflect.KClass;

public final class SingleViewModelFactory extends Lambda implements Function0 {
    public final DiContainerHolder scope;

    public SingleViewModelFactory(DiContainerHolder scope) {
        super(0);
        this.scope = scope;
    }

    @Override
    public final ControllerWrapper invoke() {
        try {
            DiContainerHolder scope = this.scope;
            KClass targetType = Reflection.getOrCreateKotlinClass(Controller.class);
            // Logs the requested type under the tag "DI CONTAINER" on every call, whether or not a
            // Controller is already cached.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", targetType, "DI CONTAINER", null, 12);
            Object result;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer container = DiContainerHolder.getStore(scope);
                // Linear scan for the first element that is a Controller; it ends with instance
                // null when the list is empty or holds no Controller.
                Iterator iterator = ServiceContainer.getInstances(container).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof Controller));
                if (instance == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(container);
                    Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(Controller.class));
                    // A missing factory and a factory that returns null both fail the same way;
                    // the thrown exception is caught below and turned into a Failure.
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(Controller.class).getQualifiedName()));
                    }
                    // Caching the product means the next invoke on this container finds it in the
                    // scan and does not run the factory again.
                    ServiceContainer.getInstances(container).add(instance);
                }
                result = (Controller) (!(instance instanceof Controller) ? null : instance);
                if (result == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(Controller.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                result = new Failure(e);
            }
            // When the local container cannot provide the dependency, look it up in the resolved scope
            if (ResultValue.exceptionOrNull(result) != null) {
                ServiceContainer container = ScopeResolver.resolveScope(scope, scope);
                Iterator iterator = ServiceContainer.getInstances(container).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof Controller));
                if (instance == null) {
                    Function0 factory = (Function0) ServiceContainer.getFactories(container).get(Reflection.getOrCreateKotlinClass(Controller.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(Controller.class));
                    }
                    ServiceContainer.getInstances(container).add(instance);
                }
                result = (Controller) (instance instanceof Controller ? instance : null);
                if (result == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(Controller.class));
                }
            } else {
                ResultKt.throwOnFailure(result);
            }
            Controller controller = (Controller) result;
            return new ControllerWrapper(controller);
        } catch (Throwable undeclared) {
            // rethrow never returns normally; the throw keyword here only satisfies the compiler.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
