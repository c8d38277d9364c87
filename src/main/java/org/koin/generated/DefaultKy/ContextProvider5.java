/*
 * Resolves a Context from the captured DiContainerHolder and wraps it in a new ContextHolder on
 * each invoke. The first attempt searches the container's store, taking the first cached Context.
 * If none is cached, it runs the factory registered under the Context KClass and caches the
 * result. If that attempt throws, the same search runs against the ServiceContainer from
 * ServiceResolver6.resolveScope, and a failure there leaves invoke unchanged through the outer
 * rethrow.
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

public final class ContextProvider5 extends Lambda implements Function0 {
    /**
     * Container supplying both lookups; set once in the constructor.
     */
    public final DiContainerHolder $container;

    public ContextProvider5(DiContainerHolder diContainerHolder) {
        super(0);
        this.$container = diContainerHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ContextHolder invoke() {
        try {
            DiContainerHolder container = this.$container;
            KClass requested = Reflection.getOrCreateKotlinClass(Context.class);
            Object absent = null;
            // The requested class goes to CommonUtils.logError before either lookup runs.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
                    requested, "DI CONTAINER", null, 12);
            Object store;
            // Look in the container's store first; on failure fall back to the scope resolver.
            try {
                ResultCompanion companion = ResultValue.Companion;
                // Every Throwable from this stage, including a factory's own exception, is turned
                // into a Failure so the scope fallback still gets a chance.
                ServiceContainer instance = DiContainerHolder.getStore(container);
                Iterator iterator = ServiceContainer.getInstances(instance).iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!(found instanceof Context));
                // The factory runs only when no Context is cached, and its result is appended so
                // the next invoke reuses it. Example: two invokes against an empty list with a
                // registered factory call the factory once.
                if (found == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(instance);
                    Function0 creator = (Function0) factories.get(Reflection.getOrCreateKotlinClass(Context.class));
                    if (creator == null || (found = creator.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(Context.class).getQualifiedName()));
                    }
                    ServiceContainer.getInstances(instance).add(found);
                }
                store = (Context) (!(found instanceof Context) ? null : found);
                if (store == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(Context.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                store = new Failure(e);
            }
            // A Failure from the first stage selects the scope fallback; its exception is never
            // rethrown, even if the fallback fails with a different one.
            if (ResultValue.exceptionOrNull(store) != null) {
                ServiceContainer instance = ServiceResolver6.resolveScope(container, container);
                Iterator iterator = ServiceContainer.getInstances(instance).iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!(found instanceof Context));
                if (found == null) {
                    Function0 creator = (Function0) ServiceContainer.getFactories(instance).get(Reflection.getOrCreateKotlinClass(Context.class));
                    if (creator == null || (found = creator.invoke()) == null) {
                        // Fallback errors name the class via ClassNameHelper.getClassName instead
                        // of describeMissing.
                        throw new ResolutionException(ClassNameHelper.getClassName(Context.class));
                    }
                    ServiceContainer.getInstances(instance).add(found);
                }
                store = (Context) (found instanceof Context ? found : absent);
                if (store == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(Context.class));
                }
            } else {
                ResultKt.throwOnFailure(store);
            }
            Context context = (Context) store;
            // A fresh ContextHolder is built on every invoke, even when the Context itself comes
            // from the cache.
            return new ContextHolder(context);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
