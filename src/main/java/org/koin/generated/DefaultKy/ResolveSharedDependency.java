/*
 * Resolves a StandsProvider and returns it wrapped in a new StandsStorage. The lookup first runs
 * against the holder's store, reusing a cached instance or building one from the factory
 * registered for the KClass and caching it. Any throwable there is captured as a kotlin.Result
 * Failure. If and only if that stage failed, the same lookup runs against the registry from
 * ServiceResolver6.resolveScope, and its errors escape.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.ReflectionFactory;
import unnamed.CommonUtils;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Reflection;
import kotlin.ResultKt;
import unnamed.ResultValue;

public final class ResolveSharedDependency extends Lambda implements Function0 {
    public final DiContainerHolder scope;

    public ResolveSharedDependency(DiContainerHolder $receiver) {
        super(0);
        this.scope = $receiver;
    }

    @Override
    public final StandsStorage invoke() {
        try {
            DiContainerHolder $this$single = (DiContainerHolder)this.scope;
            KClass requestedClass = Reflection.getOrCreateKotlinClass(StandsProvider.class);
            // Debug log under tag DI CONTAINER naming the requested class; it fires on every call,
            // cached or not.
            CommonUtils.logDebug("\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
                    requestedClass, "DI CONTAINER", null, 12);
            Object result;
            // Сначала ищем в реестре области, при ошибке — в резервном реестре
            try {
                ServiceContainer registry = DiContainerHolder.getStore($this$single);
                Iterator iterator = ServiceContainer.getInstances(registry).iterator();
                Object instance;
                // Returns the earliest cached StandsProvider; later duplicates are never reached.
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof StandsProvider));
                if (instance == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(registry);
                    Function0 creator = (Function0) factories.get(Reflection.getOrCreateKotlinClass(StandsProvider.class));
                    // A null factory and a null result both fail; otherwise the new object is
                    // added to the instance list, so one factory call serves later lookups in this
                    // store.
                    if (creator == null || (instance = creator.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(StandsProvider.class).getQualifiedName()));
                    }
                    ServiceContainer.getInstances(registry).add(instance);
                }
                // Second type check covers a factory that produced something other than a
                // StandsProvider.
                result = (StandsProvider) (!(instance instanceof StandsProvider) ? null : instance);
                if (result == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(StandsProvider.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                // Anything thrown above, including from the factory, is held rather than thrown,
                // so the fallback can run.
                result = new Failure(e);
            }
            // Success skips the fallback entirely; on failure the first exception is discarded and
            // messages come from ErrorMessages.notFound.
            if (ResultValue.exceptionOrNull(result) != null) {
                ServiceContainer registry = ServiceResolver6.resolveScope($this$single, $this$single);
                Iterator iterator = ServiceContainer.getInstances(registry).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof StandsProvider));
                if (instance == null) {
                    Function0 creator = (Function0) ServiceContainer.getFactories(registry).get(Reflection.getOrCreateKotlinClass(StandsProvider.class));
                    if (creator == null || (instance = creator.invoke()) == null) {
                        throw new ResolutionException(ErrorMessages.notFound(StandsProvider.class));
                    }
                    ServiceContainer.getInstances(registry).add(instance);
                }
                result = (StandsProvider) (instance instanceof StandsProvider ? instance : null);
                if (result == null) {
                    throw new ResolutionException(ErrorMessages.notFound(StandsProvider.class));
                }
            } else {
                // Success path: throwOnFailure is a no-op here.
                ResultKt.throwOnFailure(result);
            }
            StandsProvider provider = (StandsProvider) result;
            // Each call builds a fresh StandsStorage around the resolved provider.
            return new StandsStorage(provider);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Casting to the type parameter T lets checked throwables escape without wrapping; declaring a
     * RuntimeException return allows throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
