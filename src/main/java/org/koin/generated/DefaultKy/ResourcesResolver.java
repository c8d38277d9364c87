/*
 * Resolves the Context held in the dependency container and returns its Resources, as a
 * no-argument function. Resolution takes two passes. The holder's own container is tried first,
 * and on any error the scope from ServiceResolver6.findScopeOnFailure is tried. In each pass, a
 * Context already in the instance list is used, or else the factory registered for Context's
 * KClass runs and its result is stored in the list. Only the Resources, not the Context, leave
 * this method.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.content.res.Resources;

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

public final class ResourcesResolver extends Lambda implements Function0 {
    public final DiContainerHolder container;

    public ResourcesResolver(DiContainerHolder diContainerHolder) {
        super(0);
        this.container = diContainerHolder;
    }

    @Override
    public final Resources invoke() {
        try {
            DiContainerHolder container = this.container;
            KClass requestedClass = Reflection.getOrCreateKotlinClass(Context.class);
            // Every call logs Context as the requested class under the "DI CONTAINER" tag, before
            // resolution starts.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", requestedClass, "DI CONTAINER", null, 12);
            Object result;
            try {
                DependencyContainer scope = DiContainerHolder.getContainer(container);
                Object instance = null;
                // The first list element that is a Context, or a subclass such as an Activity or
                // Application, is taken.
                Iterator iterator = DependencyContainer.getInstances(scope).iterator();
                while (iterator.hasNext()) {
                    Object candidate = iterator.next();
                    if (candidate instanceof Context) {
                        instance = candidate;
                        break;
                    }
                }
                if (instance == null) {
                    LinkedHashMap factories = DependencyContainer.getFactories(scope);
                    Function0 creator = (Function0) factories.get(Reflection.getOrCreateKotlinClass(Context.class));
                    // The factory is consulted only when the scan found nothing. A null factory or
                    // a null product both end the pass with ResolutionException.
                    if (creator == null || (instance = creator.invoke()) == null) {
                        throw new ResolutionException(DependencyContainer.notFoundMessage(Reflection.getOrCreateKotlinClass(Context.class).getQualifiedName()));
                    }
                    // Storing the product makes the next resolution in this scope find it by the
                    // scan instead of calling the factory.
                    DependencyContainer.getInstances(scope).add(instance);
                }
                result = instance instanceof Context ? (Context) instance : null;
                if (result == null) {
                    throw new ResolutionException(DependencyContainer.notFoundMessage(Reflection.getOrCreateKotlinClass(Context.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                // Any Throwable from the first pass becomes a Failure, which is what triggers the
                // fallback below. The original error is not kept.
                result = new Failure(e);
            }
            if (ResultValue.exceptionOrNull(result) != null) {
                // Not available in the own container: look it up in the fallback one
                DependencyContainer scope = ServiceResolver6.findScopeOnFailure(container, container);
                Object instance = null;
                Iterator iterator = DependencyContainer.getInstances(scope).iterator();
                while (iterator.hasNext()) {
                    Object candidate = iterator.next();
                    if (candidate instanceof Context) {
                        instance = candidate;
                        break;
                    }
                }
                if (instance == null) {
                    Function0 creator = (Function0) DependencyContainer.getFactories(scope).get(Reflection.getOrCreateKotlinClass(Context.class));
                    if (creator == null || (instance = creator.invoke()) == null) {
                        // The fallback reports a missing Context through DependencyErrors with the
                        // Java class. The first pass instead passes the qualified name to
                        // DependencyContainer.
                        throw new ResolutionException(DependencyErrors.notFoundMessage(Context.class));
                    }
                    DependencyContainer.getInstances(scope).add(instance);
                }
                result = instance instanceof Context ? (Context) instance : null;
                if (result == null) {
                    throw new ResolutionException(DependencyErrors.notFoundMessage(Context.class));
                }
            } else {
                // This path runs only when the first pass succeeded, so this call does not throw.
                ResultKt.throwOnFailure(result);
            }
            // Whichever pass succeeded supplies the Context whose getResources value is returned.
            Resources resources = ((Context) result).getResources();
            return resources;
        } catch (Throwable thrown) {
            // Failures of the fallback pass, checked ones included, propagate unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, checked ones included
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
