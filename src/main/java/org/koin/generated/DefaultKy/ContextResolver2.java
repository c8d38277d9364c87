/*
 * Resolves an Android Context from the DI container, first in the container's own store and then,
 * if that fails, in a scope from ServiceResolver6.resolveScope. Each lookup scans the cached
 * instances for the first Context. If there is none, it calls the factory registered under
 * Context's KClass, caches the result in the instances list and returns it. A failure in the first
 * lookup is captured as a Result failure and triggers the second lookup. A failure in the second
 * lookup propagates, rethrown unchanged.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.ReflectionFactory;
import unnamed.CommonUtils;
import kotlin.Result.Failure;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import unnamed.ResultCompanion;
import kotlin.ResultKt;
import unnamed.ResultValue;

public final class ContextResolver2 extends Lambda implements Function0 {
    /**
     * The lambda holds no state, so a single shared instance serves every caller.
     */
    public static final ContextResolver2 INSTANCE = new ContextResolver2();

    public ContextResolver2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        try {
            DiContainerHolder $this$get$iv = DiContainerHolder.INSTANCE;
            DiContainerHolder diContainer = ContainerProvider.provide();
            KClass contextClass = Reflection.getOrCreateKotlinClass(Context.class);
            // Each resolution attempt is logged before the store is searched.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", contextClass, "DI CONTAINER", null, 12);
            Object result;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer container = DiContainerHolder.getStore(diContainer);
                // The scan stops at the first Context, so if several are cached, the earliest
                // added wins.
                Iterator iterator = ServiceContainer.getInstances(container).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof Context));
                if (instance == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(container);
                    Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(Context.class));
                    // A missing factory and a factory returning null both end in
                    // ResolutionException. A non-null result is added to the instances, so later
                    // calls find it without invoking the factory again.
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(Context.class).getQualifiedName()));
                    }
                    ServiceContainer.getInstances(container).add(instance);
                }
                result = (Context) (!(instance instanceof Context) ? null : instance);
                if (result == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(Context.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                result = new Failure(e);
            }
            if (ResultValue.exceptionOrNull(result) != null) {
                // Fall back to the global scope.
                ServiceContainer global = ServiceResolver6.resolveScope(diContainer, diContainer);
                Iterator iterator = ServiceContainer.getInstances(global).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof Context));
                if (instance == null) {
                    Function0 factory = (Function0) ServiceContainer.getFactories(global).get(Reflection.getOrCreateKotlinClass(Context.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(Context.class));
                    }
                    ServiceContainer.getInstances(global).add(instance);
                }
                result = (Context) (instance instanceof Context ? instance : null);
                if (result == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(Context.class));
                }
                return result;
            }
            // Reached only on success, so throwOnFailure does nothing and the found Context is
            // returned.
            ResultKt.throwOnFailure(result);
            return result;
        } catch (Throwable thrown) {
            // Checked and unchecked throwables alike leave the method as the original object, not
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

}
