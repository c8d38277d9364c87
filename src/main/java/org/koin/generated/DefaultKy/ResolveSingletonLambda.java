/*
 * Resolves an AuthSession2 from the container returned by ContainerProvider.provide and returns it
 * as the function's result. Each call first logs the request. It then scans the cached instances
 * in the container's store, and if none matches, it runs the factory registered for the
 * AuthSession2 KClass and caches what that factory built. Any failure in that stage is kept as a
 * Failure value, which repeats the same lookup on the scope from ServiceResolver6.resolveScope,
 * where errors are thrown. Throwables leave invoke unwrapped through sneakyThrow.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.jvm.internal.Lambda;
import unnamed.ReflectionAccess;
import unnamed.ResultCompanion;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import unnamed.ResultValue;

public final class ResolveSingletonLambda extends Lambda implements Function0 {
    /**
     * A single shared instance is enough because the lambda has no fields. Each invoke repeats the
     * whole lookup.
     */
    public static final ResolveSingletonLambda INSTANCE = new ResolveSingletonLambda();

    public ResolveSingletonLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        try {
            AuthSession2 auth;

            DiContainerHolder container = DiContainerHolder.INSTANCE;
            // Both lookup stages start from the container returned here, so a different provided
            // container changes where the instance is found and cached.
            DiContainerHolder rootContainer = ContainerProvider.provide();

            // Logs the requested KClass under the tag DI CONTAINER before any lookup, so the
            // message appears even when resolution later fails.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
                    ReflectionAccess.factory.toKClass(AuthSession2.class), "DI CONTAINER", null, 12);
            Object resolved;
            // Two-stage lookup. The root container's store is tried first, with failures captured
            // as Failure. Then the scope from resolveScope is tried, and its errors
            // propagate.
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer serviceContainer = DiContainerHolder.getStore(rootContainer);
                Iterator iterator = ServiceContainer.getInstances(serviceContainer).iterator();
                Object obj;
                // Linear scan in which the first element that is an AuthSession2 wins. With
                // several matching instances, the earliest one added is used. An empty list leaves
                // obj null.
                while (true) {
                    if (!iterator.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = iterator.next();
                    if (obj instanceof AuthSession2) {
                        break;
                    }
                }

                Object instance = obj;
                if (obj == null) {
                    // Factories are keyed by KClass. A missing entry and a factory that returns
                    // null both end in ResolutionException, which the catch below turns into a
                    // Failure.
                    Function0 factory = (Function0) ServiceContainer.getFactories(serviceContainer).get(ReflectionAccess.factory.toKClass(AuthSession2.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(ReflectionAccess.factory.toKClass(AuthSession2.class).getName()));
                    }

                    // Caches the newly built instance so that the next call finds it in the scan
                    // and does not invoke the factory again.
                    ServiceContainer.getInstances(serviceContainer).add(instance);
                }
                // Checks the type of a factory result. An object of another type has already been
                // cached at this point but still leads to ResolutionException.
                resolved = instance instanceof AuthSession2 ? instance : null;
                if (resolved == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(ReflectionAccess.factory.toKClass(AuthSession2.class).getName()));
                }
            } catch (Throwable exception) {
                ResultCompanion companion = ResultValue.Companion;
                // exceptionOrNull returns the wrapped throwable from this Failure, which selects
                // the fallback branch below.
                resolved = new Failure(exception);
            }

            if (ResultValue.exceptionOrNull(resolved) != null) {
                // Fall back to the scope resolved from the root container
                ServiceContainer serviceContainer = ServiceResolver6.resolveScope(rootContainer, rootContainer);
                Iterator iterator = ServiceContainer.getInstances(serviceContainer).iterator();
                Object obj;
                while (true) {
                    if (!iterator.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = iterator.next();
                    if (obj instanceof AuthSession2) {
                        break;
                    }
                }

                Object instance = obj;
                if (obj == null) {
                    Function0 factory = (Function0) ServiceContainer.getFactories(serviceContainer).get(ReflectionAccess.factory.toKClass(AuthSession2.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        // This message comes from ClassNameHelper rather than describeMissing. The
                        // exception is not caught locally: it reaches the outer catch and leaves
                        // invoke.
                        throw new ResolutionException(ClassNameHelper.getClassName(AuthSession2.class));
                    }

                    ServiceContainer.getInstances(serviceContainer).add(instance);
                }

                resolved = instance instanceof AuthSession2 ? instance : null;
                if (resolved == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AuthSession2.class));
                }
            } else {
                // resolved holds the instance on this path, so throwOnFailure returns without
                // effect.
                ResultKt.throwOnFailure(resolved);
            }

            // The cast cannot fail because both stages checked instanceof AuthSession2 before
            // assigning resolved.
            auth = (AuthSession2) resolved;

            return auth;
        } catch (Throwable thrown) {
            // Rethrows every throwable, checked ones included, without wrapping. The
            // RuntimeException return type only lets this statement compile as a throw.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is unchecked because of generic erasure, so the original throwable propagates
     * as it is and this method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
