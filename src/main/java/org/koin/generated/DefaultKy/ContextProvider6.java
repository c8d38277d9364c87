/*
 * Resolves an Android Context from the dependency container returned by
 * ContainerProvider.getContainer. The first pass searches that container's store and takes the
 * first cached instance that is a Context. If none is cached, it calls the factory registered for
 * Context, caches the product and returns it. Any failure there is captured as a Failure, and a
 * second pass repeats the same lookup in the scope given by ServiceResolver6.resolveScope. Errors
 * from the second pass leave invoke unchanged.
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

public final class ContextProvider6 extends Lambda implements Function0 {
    /**
     * Shared stateless instance; every invoke does a fresh lookup.
     */
    public static final ContextProvider6 INSTANCE = new ContextProvider6();

    public ContextProvider6() {
        super(0);
    }

    @Override
    public final Object invoke() {
        try {
            DiContainerHolder container = DiContainerHolder.INSTANCE;
            DiContainerHolder scope = ContainerProvider.getContainer();
            KClass requestedClass = Reflection.getOrCreateKotlinClass(Context.class);
            Object absent = null;
            // Logs each request under the "DI CONTAINER" tag before any lookup starts.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", requestedClass, "DI CONTAINER", null, 12);
            Object resolved;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer resolutionScopeDirect = DiContainerHolder.store(scope);
                Iterator iter = ServiceContainer.getInstances(resolutionScopeDirect).iterator();
                Object instance;
                // Linear scan: the first cached object that is a Context wins. With several cached
                // Contexts, the earliest one added is returned.
                do {
                    if (!iter.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iter.next();
                } while (!(instance instanceof Context));
                if (instance == null) {
                    LinkedHashMap registry = ServiceContainer.getFactories(resolutionScopeDirect);
                    Function0 factoryInstance = (Function0) registry.get(Reflection.getOrCreateKotlinClass(Context.class));
                    // A factory that returns null is treated the same as a missing factory.
                    if (factoryInstance == null || (instance = factoryInstance.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(Context.class).getQualifiedName()));
                    }
                    // Caching the product lets the next request find it in the scan above, so the
                    // factory is not called again.
                    ServiceContainer.getInstances(resolutionScopeDirect).add(instance);
                }
                // A factory product of another type also ends in a ResolutionException.
                resolved = (Context) (!(instance instanceof Context) ? null : instance);
                if (resolved == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(Context.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                // The failure is kept as a value so the fallback lookup below can run instead of
                // the error propagating.
                resolved = new Failure(e);
            }

            // The direct lookup failed: resolve through the fallback scope instead.
            if (ResultValue.exceptionOrNull(resolved) != null) {
                // Same scan, then factory, then cache, but in the fallback scope. Failures here
                // are not caught locally.
                ServiceContainer resolutionScope = ServiceResolver6.resolveScope(scope, scope);
                Iterator iter = ServiceContainer.getInstances(resolutionScope).iterator();
                Object instance;
                do {
                    if (!iter.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iter.next();
                } while (!(instance instanceof Context));
                if (instance == null) {
                    Function0 factoryInstance = (Function0) ServiceContainer.getFactories(resolutionScope).get(Reflection.getOrCreateKotlinClass(Context.class));
                    if (factoryInstance == null || (instance = factoryInstance.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(Context.class));
                    }
                    ServiceContainer.getInstances(resolutionScope).add(instance);
                }
                resolved = (Context) (instance instanceof Context ? instance : absent);
                if (resolved == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(Context.class));
                }
                return resolved;
            }
            // Reached only on success, where this call does not throw.
            ResultKt.throwOnFailure(resolved);
            return resolved;
        } catch (Throwable thrown) {
            // Checked exceptions from factories pass out as they are, without wrapping.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
