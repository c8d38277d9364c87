/*
 * Builds an AuthSession around an AppScopeHolder resolved from the captured DiContainerHolder. The
 * lookup first scans the holder's own ServiceContainer instance list for an AppScopeHolder. If
 * none is found, it runs the factory registered under that type key and caches the product, with
 * any failure captured as a Result. Only if that Result failed does the same lookup run on the
 * container from ScopeResolver.resolveScope, and errors there are thrown. Every exception leaves
 * invoke unchanged through rethrow.
 */
package org.koin.generated.DefaultKy;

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

public final class ResolveProviderAction extends Lambda implements Function0 {
    /**
     * Holder searched first and given, as both arguments, to ScopeResolver for the fallback.
     */
    public final DiContainerHolder $container;

    public ResolveProviderAction(DiContainerHolder diContainerHolder) {
        super(0);
        this.$container = diContainerHolder;
    }

    @Override
    public final AuthSession invoke() {
        try {
            DiContainerHolder container = this.$container;
            TypeKey typeKey = TypeKeys.factory.of(AppScopeHolder.class);
            Object fallback = null;
            // Called on every invoke with the AppScopeHolder type key, even when an instance is
            // already cached.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
                    typeKey, "DI CONTAINER", null, 12);
            Object result;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer serviceContainer = DiContainerHolder.getStore(container);
                Iterator iterator = ServiceContainer.getInstances(serviceContainer).iterator();
                Object instance;
                // Finds the first AppScopeHolder in the list; the break sets instance to null when
                // none matches, including when the list is empty.
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof AppScopeHolder));
                if (instance == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(serviceContainer);
                    TypeKeyFactory factory = TypeKeys.factory;
                    // A missing factory and a null product both throw ResolutionException, which
                    // the catch below records as a failed Result.
                    Function0 function = (Function0) factories.get(factory.of(AppScopeHolder.class));
                    if (function == null || (instance = function.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(factory.of(AppScopeHolder.class).getName()));
                    }
                    // Cached in the instance list, so the next lookup in this container finds it
                    // by scanning.
                    ServiceContainer.getInstances(serviceContainer).add(instance);
                }
                // The type check comes after caching, so a product of another type stays in the
                // list and this step throws.
                result = (AppScopeHolder) (!(instance instanceof AppScopeHolder) ? null : instance);
                if (result == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(TypeKeys.factory.of(AppScopeHolder.class).getName()));
                }
            } catch (Throwable th) {
                ResultCompanion companion = ResultValue.Companion;
                // Failures of the first lookup do not propagate; if the fallback runs, this cause
                // is discarded.
                result = new Failure(th);
            }
            // Falls back to the resolved scope when the own container cannot provide the dependency
            if (ResultValue.exceptionOrNull(result) != null) {
                // Fallback on the scope container with the same scan, factory call and caching;
                // errors here propagate, and messages use the plain class name.
                ServiceContainer serviceContainer = ScopeResolver.resolveScope(container, container);
                Iterator iterator = ServiceContainer.getInstances(serviceContainer).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof AppScopeHolder));
                if (instance == null) {
                    Function0 function = (Function0) ServiceContainer.getFactories(serviceContainer).get(TypeKeys.factory.of(AppScopeHolder.class));
                    if (function == null || (instance = function.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(AppScopeHolder.class));
                    }
                    ServiceContainer.getInstances(serviceContainer).add(instance);
                }
                result = (AppScopeHolder) (instance instanceof AppScopeHolder ? instance : fallback);
                if (result == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AppScopeHolder.class));
                }
            } else {
                // No-op on success, leaving result as the resolved AppScopeHolder.
                ResultKt.throwOnFailure(result);
            }
            AppScopeHolder appScopeHolder = (AppScopeHolder) result;
            // Each invoke returns a new AuthSession; only the AppScopeHolder is cached.
            return new AuthSession(appScopeHolder);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The unchecked cast to an erased T lets any Throwable, checked or not, be thrown without
     * being declared or wrapped; the return type exists only so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
