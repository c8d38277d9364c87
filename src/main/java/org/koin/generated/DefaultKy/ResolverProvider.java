/*
 * Builds a ServiceFourteen around an AuthSession2 taken from the container given at construction.
 * The first pass searches that container's store for a cached AuthSession2. If none is cached, it
 * calls the registered factory and caches the product. If that fails, it repeats the search in the
 * scope from ServiceResolver6.resolveScope. A failure in the second pass propagates unchanged.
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

public final class ResolverProvider extends Lambda implements Function0 {
    /**
     * Container searched on every invoke; it is never replaced.
     */
    public final DiContainerHolder container;

    public ResolverProvider(DiContainerHolder container) {
        super(0);
        this.container = container;
    }

    @Override
    public final ServiceFourteen invoke() {
        try {
            DiContainerHolder scope = this.container;
            KClass requestedClass = Reflection.getOrCreateKotlinClass(AuthSession2.class);
            Object absent = null;
            // Logs each request under the "DI CONTAINER" tag.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", requestedClass, "DI CONTAINER", null, 12);
            Object resolved;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer resolutionScopeDirect = DiContainerHolder.store(scope);
                Iterator iter = ServiceContainer.getInstances(resolutionScopeDirect).iterator();
                Object instance;
                // The first cached AuthSession2 wins; later ones are never reached.
                do {
                    if (!iter.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iter.next();
                } while (!(instance instanceof AuthSession2));
                if (instance == null) {
                    LinkedHashMap registry = ServiceContainer.getFactories(resolutionScopeDirect);
                    Function0 factoryInstance = (Function0) registry.get(Reflection.getOrCreateKotlinClass(AuthSession2.class));
                    // A missing factory and a null product both raise ResolutionException, which
                    // is caught below.
                    if (factoryInstance == null || (instance = factoryInstance.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthSession2.class).getQualifiedName()));
                    }
                    // Caching the product means later calls reuse this same session instead of
                    // invoking the factory again.
                    ServiceContainer.getInstances(resolutionScopeDirect).add(instance);
                }
                resolved = (AuthSession2) (!(instance instanceof AuthSession2) ? null : instance);
                if (resolved == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthSession2.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                // Captured as a value so the fallback scope still gets a chance.
                resolved = new Failure(e);
            }

            // The direct lookup failed: resolve through the fallback scope instead.
            if (ResultValue.exceptionOrNull(resolved) != null) {
                // Fallback: scan, then factory, then cache, in the resolved scope. Errors here are
                // not caught locally.
                ServiceContainer resolutionScope = ServiceResolver6.resolveScope(scope, scope);
                Iterator iter = ServiceContainer.getInstances(resolutionScope).iterator();
                Object instance;
                do {
                    if (!iter.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iter.next();
                } while (!(instance instanceof AuthSession2));
                if (instance == null) {
                    Function0 factoryInstance = (Function0) ServiceContainer.getFactories(resolutionScope).get(Reflection.getOrCreateKotlinClass(AuthSession2.class));
                    if (factoryInstance == null || (instance = factoryInstance.invoke()) == null) {
                        // This message is built with ClassNameHelper, not describeMissing as in
                        // the first pass.
                        throw new ResolutionException(ClassNameHelper.getClassName(AuthSession2.class));
                    }
                    ServiceContainer.getInstances(resolutionScope).add(instance);
                }
                resolved = (AuthSession2) (instance instanceof AuthSession2 ? instance : absent);
                if (resolved == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AuthSession2.class));
                }
            } else {
                // Reached only on success, so this call does not throw.
                ResultKt.throwOnFailure(resolved);
            }
            AuthSession2 session = (AuthSession2) resolved;
            // A new ServiceFourteen is made on every invoke, though the session inside may be the
            // cached one.
            return new ServiceFourteen(session);
        } catch (Throwable thrown) {
            // Checked exceptions pass out as they are, without wrapping.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
