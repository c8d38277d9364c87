/*
 * Creates an EventSender backed by a NetworkManager taken from the stored container, as a
 * no-argument function. The lookup logs the request and then scans the container's registry
 * instances for a NetworkManager. On a miss it calls the factory keyed by the NetworkManager
 * KClass and adds the result to the instances. A failure at any point there is captured as a
 * Result and retried once in the fallback registry, whose errors reach the caller.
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

public final class LoginModelProvider extends Lambda implements Function0 {
    /**
     * Fixed at construction, so every invoke resolves against the same container holder.
     */
    public final DiContainerHolder container;

    public LoginModelProvider(DiContainerHolder diContainerHolder) {
        super(0);
        this.container = diContainerHolder;
    }

    @Override
    public final EventSender invoke() {
        try {
            DiContainerHolder container = this.container;
            KClass networkManagerClass = Reflection.getOrCreateKotlinClass(NetworkManager.class);
            Object none = null;
            CommonUtils.logError("\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ", networkManagerClass, "DI CONTAINER", null, 12);
            // Look in the container's registry first; on failure retry in the fallback registry
            Object result;
            try {
                ResultCompanion companion = ResultValue.Companion;
                DependencyRegistry registry = DiContainerHolder.registryOf(container);
                // Takes the first NetworkManager in iteration order. An empty collection, or one
                // with no match, leaves instance null and leads to the factory.
                Iterator iterator = DependencyRegistry.instancesOf(registry).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof NetworkManager));
                if (instance == null) {
                    LinkedHashMap factories = DependencyRegistry.factoriesOf(registry);
                    Function0 function = (Function0) factories.get(Reflection.getOrCreateKotlinClass(NetworkManager.class));
                    // A missing factory, or a null factory result, throws ResolutionException,
                    // which the catch below captures as a failure.
                    if (function == null || (instance = function.invoke()) == null) {
                        throw new ResolutionException(DependencyRegistry.missingMessage(Reflection.getOrCreateKotlinClass(NetworkManager.class).getQualifiedName()));
                    }
                    DependencyRegistry.instancesOf(registry).add(instance);
                }
                // A factory result of another type has already been added above, but it is turned
                // into null here and throws.
                result = (NetworkManager) (!(instance instanceof NetworkManager) ? null : instance);
                if (result == null) {
                    throw new ResolutionException(DependencyRegistry.missingMessage(Reflection.getOrCreateKotlinClass(NetworkManager.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                result = new Failure(e);
            }
            if (ResultValue.exceptionOrNull(result) != null) {
                DependencyRegistry registry = FallbackRegistries.forContainer(container, container);
                Iterator iterator = DependencyRegistry.instancesOf(registry).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof NetworkManager));
                if (instance == null) {
                    Function0 function = (Function0) DependencyRegistry.factoriesOf(registry).get(Reflection.getOrCreateKotlinClass(NetworkManager.class));
                    if (function == null || (instance = function.invoke()) == null) {
                        // Fallback misses carry the DependencyErrors.notFoundMessage text and are
                        // not caught here. They leave through the outer catch, and the primary
                        // failure is dropped.
                        throw new ResolutionException(DependencyErrors.notFoundMessage(NetworkManager.class));
                    }
                    DependencyRegistry.instancesOf(registry).add(instance);
                }
                result = (NetworkManager) (instance instanceof NetworkManager ? instance : none);
                if (result == null) {
                    throw new ResolutionException(DependencyErrors.notFoundMessage(NetworkManager.class));
                }
            } else {
                // Reached only on primary success, where throwOnFailure does nothing.
                ResultKt.throwOnFailure(result);
            }
            // Each call creates a new EventSender, even when the NetworkManager is an existing
            // registry instance.
            return new EventSender((NetworkManager) result);
        } catch (Throwable undeclared$) {
            // Rethrows unchanged, checked throwables included; rethrow$ always throws, so this
            // throw is never reached.
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
