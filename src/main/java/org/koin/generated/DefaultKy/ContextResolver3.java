/*
 * Resolves an Android Context from the dependency container, trying the container's own store
 * first and a store found by StoreLocator second. In each store it returns the first cached
 * instance that is a Context. If there is none, it calls the factory registered for Context,
 * appends the result to the store's instance list and returns it. A failure in the first store is
 * captured as a Result failure and triggers the fallback. A failure in the fallback store
 * propagates to the caller unchanged through sneakyThrow.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;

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

public final class ContextResolver3 extends Lambda implements Function0 {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final ContextResolver3 INSTANCE = new ContextResolver3();

    public ContextResolver3() {
        super(0);
    }

    @Override
    public final Object invoke() {
        try {
            DiContainer defaultContainer = DiContainer.INSTANCE;
            DiContainer container = ContainerProvider.getContainer();
            KClass contextClass = Reflection.getOrCreateKotlinClass(Context.class);
            Object none = null;
            // Logs the request together with the Context class under the DI CONTAINER tag before
            // any lookup is attempted.
            CommonUtils.log("\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
                    contextClass, "DI CONTAINER", null, 12);
            Object result;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer store = DiContainer.getStore(container);
                Iterator iterator = ServiceContainer.getInstances(store).iterator();
                Object instance;
                // A linear scan that stops at the first element that is a Context; if the list
                // holds none, instance ends as null.
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof Context));
                if (instance == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(store);
                    Function0 function = (Function0) factories.get(Reflection.getOrCreateKotlinClass(Context.class));
                    // A missing factory and a factory returning null both throw
                    // ResolutionException. The catch below turns this into a Failure, so the
                    // fallback store gets a chance.
                    if (function == null || (instance = function.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(Context.class).getQualifiedName()));
                    }
                    // Caching the created object means the next call finds it in the scan instead
                    // of invoking the factory again.
                    ServiceContainer.getInstances(store).add(instance);
                }
                result = (Context) (!(instance instanceof Context) ? null : instance);
                if (result == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(Context.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                result = new Failure(e);
            }
            // The primary lookup failed: resolve from the fallback store instead
            if (ResultValue.exceptionOrNull(result) != null) {
                // The same container is passed for both arguments; the store chosen here may
                // differ from the one getStore returned.
                ServiceContainer store = StoreLocator.findStore(container, container);
                Iterator iterator = ServiceContainer.getInstances(store).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof Context));
                if (instance == null) {
                    Function0 function = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(Context.class));
                    if (function == null || (instance = function.invoke()) == null) {
                        // This ResolutionException is outside the inner try, so it reaches the
                        // outer catch and is rethrown to the caller.
                        throw new ResolutionException(DependencyMessages.missing(Context.class));
                    }
                    // As in the primary store, the new instance is cached in this fallback store.
                    ServiceContainer.getInstances(store).add(instance);
                }
                result = (Context) (instance instanceof Context ? instance : none);
                if (result == null) {
                    throw new ResolutionException(DependencyMessages.missing(Context.class));
                }
                return result;
            }
            // Only reached when the first lookup succeeded, so throwOnFailure has nothing to throw
            // and the Context is returned.
            ResultKt.throwOnFailure(result);
            return result;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased and unchecked, so the original throwable is
        // thrown as is. The declared RuntimeException return only lets callers write throw
        // sneakyThrow(...); the method never returns normally.
        throw (T) thrown;
    }
}
