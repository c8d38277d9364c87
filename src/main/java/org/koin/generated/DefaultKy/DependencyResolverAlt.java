/*
 * Resolves a Wrapper through the dependency container and returns it inside a new
 * DelegatingWrapper, as a no-argument function. The own container is searched first: an existing
 * Wrapper in its instance list, or else the factory stored under Wrapper's KClass, whose result is
 * added to that list. If that pass throws anything, the same search repeats on the scope from
 * ServiceResolver6.findScopeOnFailure. An error in that second search reaches the caller.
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

public final class DependencyResolverAlt extends Lambda implements Function0 {
    public final DiContainerHolder container;

    public DependencyResolverAlt(DiContainerHolder diContainerHolder) {
        super(0);
        this.container = diContainerHolder;
    }

    @Override
    public final DelegatingWrapper invoke() {
        try {
            DiContainerHolder container = this.container;
            KClass requestedClass = Reflection.getOrCreateKotlinClass(Wrapper.class);
            // The request is logged with the Wrapper class under the "DI CONTAINER" tag on every
            // call, even when a cached instance exists.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", requestedClass, "DI CONTAINER", null, 12);
            Object result;
            try {
                DependencyContainer scope = DiContainerHolder.getContainer(container);
                Object instance = null;
                // The scan stops at the first element that is a Wrapper or a subtype of it. With
                // two matching instances, the earlier one in the list is returned.
                Iterator iterator = DependencyContainer.getInstances(scope).iterator();
                while (iterator.hasNext()) {
                    Object candidate = iterator.next();
                    if (candidate instanceof Wrapper) {
                        instance = candidate;
                        break;
                    }
                }
                if (instance == null) {
                    LinkedHashMap factories = DependencyContainer.getFactories(scope);
                    Function0 creator = (Function0) factories.get(Reflection.getOrCreateKotlinClass(Wrapper.class));
                    // The creator runs only when no instance matched, and a null result counts the
                    // same as a missing factory.
                    if (creator == null || (instance = creator.invoke()) == null) {
                        throw new ResolutionException(DependencyContainer.notFoundMessage(Reflection.getOrCreateKotlinClass(Wrapper.class).getQualifiedName()));
                    }
                    // The new instance stays in the scope, so later resolutions return this same
                    // object from the scan.
                    DependencyContainer.getInstances(scope).add(instance);
                }
                result = instance instanceof Wrapper ? (Wrapper) instance : null;
                if (result == null) {
                    throw new ResolutionException(DependencyContainer.notFoundMessage(Reflection.getOrCreateKotlinClass(Wrapper.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                // Catching all throwables turns any first-pass error, including one thrown by the
                // factory, into a Failure value. Only the fallback's outcome then matters.
                result = new Failure(e);
            }
            if (ResultValue.exceptionOrNull(result) != null) {
                // Not available in the own container: look it up in the fallback one
                DependencyContainer scope = ServiceResolver6.findScopeOnFailure(container, container);
                Object instance = null;
                Iterator iterator = DependencyContainer.getInstances(scope).iterator();
                while (iterator.hasNext()) {
                    Object candidate = iterator.next();
                    if (candidate instanceof Wrapper) {
                        instance = candidate;
                        break;
                    }
                }
                if (instance == null) {
                    Function0 creator = (Function0) DependencyContainer.getFactories(scope).get(Reflection.getOrCreateKotlinClass(Wrapper.class));
                    if (creator == null || (instance = creator.invoke()) == null) {
                        // In the fallback scope, the not-found message is built from the Java
                        // class through DependencyErrors rather than from the qualified name.
                        throw new ResolutionException(DependencyErrors.notFoundMessage(Wrapper.class));
                    }
                    DependencyContainer.getInstances(scope).add(instance);
                }
                result = instance instanceof Wrapper ? (Wrapper) instance : null;
                if (result == null) {
                    throw new ResolutionException(DependencyErrors.notFoundMessage(Wrapper.class));
                }
            } else {
                // No failure was recorded on this path, so this call does not throw, and result is
                // the Wrapper.
                ResultKt.throwOnFailure(result);
            }
            return new DelegatingWrapper((Wrapper) result);
        } catch (Throwable thrown) {
            // Anything thrown above, checked or not, propagates unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, checked ones included
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
