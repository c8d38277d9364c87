/*
 * Builds a UidPreferenceStore around an Android Context resolved from the captured
 * DiContainerHolder. The lookup first scans the holder's own ServiceContainer instance list for a
 * Context. If none is found, it runs the factory registered under the Context type key and caches
 * its product in that list, with any failure captured as a Result. Only when that Result failed
 * does the same scan-or-factory lookup run on the container from ScopeResolver.resolveScope, whose
 * errors are thrown. Exceptions leave invoke unwrapped through rethrow.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.jvm.internal.Lambda;
import unnamed.ResultCompanion;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import unnamed.ResultValue;
import unnamed.TypeKey;
import unnamed.TypeKeyFactory;
import unnamed.TypeKeys;

public final class ContextProvider extends Lambda implements Function0 {
    /**
     * Holder whose own store is searched first and which is passed, as both arguments, to
     * ScopeResolver for the fallback lookup.
     */
    public final DiContainerHolder $container;

    public ContextProvider(DiContainerHolder diContainerHolder) {
        super(0);
        this.$container = diContainerHolder;
    }

    @Override
    public final UidPreferenceStore invoke() {
        try {
            DiContainerHolder diContainerHolder = this.$container;
            TypeKey typeKey = TypeKeys.factory.of(Context.class);
            Object fallback = null;
            // Called on every invoke with the Context type key and a DI CONTAINER tag, even when a
            // Context is already cached.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
                    typeKey, "DI CONTAINER", null, 12);
            Object result;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer serviceContainer = DiContainerHolder.getStore(diContainerHolder);
                Iterator iterator = ServiceContainer.getInstances(serviceContainer).iterator();
                Object instance;
                // Stops at the first element that is a Context; if there is none, the break sets
                // instance to null rather than leaving the last element seen, and an empty list
                // gives null at once.
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof Context));
                if (instance == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(serviceContainer);
                    TypeKeyFactory factory = TypeKeys.factory;
                    // A missing factory and a factory that returns null both end in
                    // ResolutionException, which the catch below turns into a failed Result.
                    Function0 function = (Function0) factories.get(factory.of(Context.class));
                    if (function == null || (instance = function.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(factory.of(Context.class).getName()));
                    }
                    // Caching the product means later lookups in this container find it in the
                    // scan and do not call the factory again.
                    ServiceContainer.getInstances(serviceContainer).add(instance);
                }
                // The type check runs after caching, so a factory product that is not a Context
                // stays in the instance list and this step throws.
                result = (Context) (!(instance instanceof Context) ? null : instance);
                if (result == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(TypeKeys.factory.of(Context.class).getName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                // Any Throwable from the first lookup becomes a failed Result instead of
                // propagating; when the fallback runs, that first cause is dropped.
                result = new Failure(e);
            }
            // Falls back to the resolved scope when the own container cannot provide the dependency
            if (ResultValue.exceptionOrNull(result) != null) {
                // Fallback lookup on the scope container, with the same scan, factory call and
                // caching; errors here are not caught, and their messages use the plain class name
                // instead of describeMissing.
                ServiceContainer serviceContainer = ScopeResolver.resolveScope(diContainerHolder, diContainerHolder);
                Iterator iterator = ServiceContainer.getInstances(serviceContainer).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof Context));
                if (instance == null) {
                    Function0 function = (Function0) ServiceContainer.getFactories(serviceContainer).get(TypeKeys.factory.of(Context.class));
                    if (function == null || (instance = function.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(Context.class));
                    }
                    ServiceContainer.getInstances(serviceContainer).add(instance);
                }
                result = (Context) (instance instanceof Context ? instance : fallback);
                if (result == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(Context.class));
                }
            } else {
                // On the success path this does nothing, and result already holds the Context.
                ResultKt.throwOnFailure(result);
            }
            Context context = (Context) result;
            // A new store is built on every invoke; only the Context is cached, not the store.
            return new UidPreferenceStore(context);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Type erasure makes the cast to T unchecked, so any Throwable, checked or not, is rethrown as
     * is; the RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
