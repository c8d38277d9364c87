/*
 * Resolves an AppTokenHolder by type, first from the current container's registry and then from a
 * fallback registry. Each attempt scans the cached instances, then runs the factory registered for
 * the class and appends its product to the cache. A throwable from the first attempt becomes a
 * Result failure and starts the second. Errors in the second attempt propagate to the caller.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import unnamed.CommonUtils;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.ResultKt;
import kotlin.jvm.internal.Lambda;
import unnamed.ResultCompanion;
import kotlin.Result.Failure;
import kotlin.reflect.KClass;
import unnamed.ResultValue;

/**
 * Lambda that resolves an {@link AppTokenHolder} from the DI container.
 *
 * <p>Looks for an existing instance first, then creates one with the registered
 * factory and caches it. If that fails, the same lookup is repeated against a
 * fallback registry.
 */
public final class ResolveServiceLambda extends Lambda implements Function0 {
    public static final ResolveServiceLambda INSTANCE = new ResolveServiceLambda();

    public ResolveServiceLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        try {
            DiContainer holder = DiContainer.INSTANCE;
            DiContainer container = DiContainerProvider.getContainer();
            KClass kClass = Reflection.getOrCreateKotlinClass(AppTokenHolder.class);
            Object fallback = null;
            // The requested KClass is logged under the DI CONTAINER tag before any lookup, so the
            // entry appears whether or not resolution succeeds.
            CommonUtils.log("\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
                    kClass, "DI CONTAINER", null, 12);
            Object result;
            try {
                ResultCompanion companion = ResultValue.Companion;
                DependencyRegistry registry = DiContainer.getRegistry(container);
                Iterator iterator = DependencyRegistry.getInstances(registry).iterator();
                Object candidate;
                // The scan returns the first cached AppTokenHolder. With the cache [String,
                // AppTokenHolder] that is the second entry; with an empty cache it yields null.
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!(candidate instanceof AppTokenHolder));
                if (candidate == null) {
                    LinkedHashMap factories = DependencyRegistry.getFactories(registry);
                    Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AppTokenHolder.class));
                    // A missing factory and a null product both raise the not-found error, which
                    // the catch below records as a failure.
                    if (factory == null || (candidate = factory.invoke()) == null) {
                        throw new ResolutionException(DependencyRegistry.notFoundMessage(Reflection.getOrCreateKotlinClass(AppTokenHolder.class).getQualifiedName()));
                    }
                    // The cached product is found by the scan on later calls, so the factory is
                    // not run again.
                    DependencyRegistry.getInstances(registry).add(candidate);
                }
                // If the factory built a non-null object of another type, result becomes null and
                // the not-found error is thrown.
                result = (AppTokenHolder) (!(candidate instanceof AppTokenHolder) ? null : candidate);
                if (result == null) {
                    throw new ResolutionException(DependencyRegistry.notFoundMessage(Reflection.getOrCreateKotlinClass(AppTokenHolder.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                // The primary error only triggers the fallback. It is overwritten there and never
                // reaches the caller.
                result = new Failure(e);
            }
            if (ResultValue.exceptionOrNull(result) != null) {
                // Nothing from this point is caught locally, so a miss here surfaces as a
                // ResolutionException carrying the DependencyMessages.notFound text.
                DependencyRegistry registry = FallbackRegistryFactory.create(container, container);
                Iterator iterator = DependencyRegistry.getInstances(registry).iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!(candidate instanceof AppTokenHolder));
                if (candidate == null) {
                    Function0 factory = (Function0) DependencyRegistry.getFactories(registry).get(Reflection.getOrCreateKotlinClass(AppTokenHolder.class));
                    if (factory == null || (candidate = factory.invoke()) == null) {
                        throw new ResolutionException(DependencyMessages.notFound(AppTokenHolder.class));
                    }
                    DependencyRegistry.getInstances(registry).add(candidate);
                }
                // fallback is never assigned anything but null, so a wrongly typed product ends in
                // the not-found throw.
                result = (AppTokenHolder) (candidate instanceof AppTokenHolder ? candidate : fallback);
                if (result == null) {
                    throw new ResolutionException(DependencyMessages.notFound(AppTokenHolder.class));
                }
                return result;
            }
            // Reached only when exceptionOrNull saw no error, so the resolved AppTokenHolder is
            // returned.
            ResultKt.throwOnFailure(result);
            return result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter lets any throwable, checked or not, escape unchanged
        // without a throws clause. The RuntimeException return type only allows callers to write
        // throw rethrow(...).
        throw (T) thrown;
    }
}
