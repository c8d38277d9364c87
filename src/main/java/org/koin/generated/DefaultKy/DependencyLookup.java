/*
 * Resolves an ApiHolder from a DI container and wraps it in a new ViewModelHolder, as a function
 * taking no arguments. It first scans the holder's own store for an existing ApiHolder. If none is
 * found, it calls the factory registered under the ApiHolder KClass and caches the result in that
 * store. An error in this first attempt is kept as a Kotlin Result failure and triggers one more
 * attempt against the container from ServiceResolver6.resolveScope, where errors propagate. Every
 * throwable leaves invoke through sneakyThrow without being wrapped.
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
import kotlin.Result.Failure;
import kotlin.reflect.KClass;
import unnamed.ResultValue;

public final class DependencyLookup extends Lambda implements Function0 {
    public final DiContainerHolder holder;

    public DependencyLookup(DiContainerHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelHolder invoke() {
        try {
            DiContainerHolder holder = this.holder;
            KClass kClass = Reflection.getOrCreateKotlinClass(ApiHolder.class);
            // Logs the requested KClass under the DI CONTAINER tag before any lookup, so the entry
            // appears even when resolution fails.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", kClass, "DI CONTAINER", null, 12);
            Object result;
            // Look the instance up in the holder's container, creating it from its factory if needed
            try {
                ServiceContainer container = DiContainerHolder.getStore(holder);
                Iterator iterator = ServiceContainer.getInstances(container).iterator();
                Object instance;
                // Linear scan that stops at the first stored object that is an ApiHolder. An empty
                // list, or no match, leaves instance null.
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof ApiHolder));
                if (instance == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(container);
                    Function0 function = (Function0) factories.get(Reflection.getOrCreateKotlinClass(ApiHolder.class));
                    // A missing factory and a factory that returns null both end in
                    // ResolutionException, which the enclosing catch turns into a Failure rather
                    // than letting it escape.
                    if (function == null || (instance = function.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.missingMessage(Reflection.getOrCreateKotlinClass(ApiHolder.class).getQualifiedName()));
                    }
                    // Adding the new object lets later lookups in this container find it in the
                    // scan instead of calling the factory again.
                    ServiceContainer.getInstances(container).add(instance);
                }
                // A scanned object always passes this check, so only a factory result of another
                // type can make it null and throw.
                result = (ApiHolder) (!(instance instanceof ApiHolder) ? null : instance);
                if (result == null) {
                    throw new ResolutionException(ServiceContainer.missingMessage(Reflection.getOrCreateKotlinClass(ApiHolder.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                result = new Failure(e);
            }
            // On failure, retry with the container resolved for the scope
            if (ResultValue.exceptionOrNull(result) != null) {
                // Errors in this second attempt are not caught locally, so they reach the outer
                // catch and go to the caller.
                ServiceContainer container = ServiceResolver6.resolveScope(holder, holder);
                Iterator iterator = ServiceContainer.getInstances(container).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof ApiHolder));
                if (instance == null) {
                    Function0 function = (Function0) ServiceContainer.getFactories(container).get(Reflection.getOrCreateKotlinClass(ApiHolder.class));
                    if (function == null || (instance = function.invoke()) == null) {
                        // This path builds its message with DependencyErrors.missingMessage from
                        // the Java class, not from the qualified Kotlin name.
                        throw new ResolutionException(DependencyErrors.missingMessage(ApiHolder.class));
                    }
                    ServiceContainer.getInstances(container).add(instance);
                }
                result = (ApiHolder) (instance instanceof ApiHolder ? instance : null);
                if (result == null) {
                    throw new ResolutionException(DependencyErrors.missingMessage(ApiHolder.class));
                }
            } else {
                // Reached only when no exception was reported, so result holds the ApiHolder
                // itself and this call does not throw.
                ResultKt.throwOnFailure(result);
            }
            ApiHolder apiHolder = (ApiHolder) result;
            return new ViewModelHolder(apiHolder);
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies Java's definite-return
            // rule.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
