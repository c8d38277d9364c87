/*
 * Lazy provider that builds a ClientConfigHolder from two dependencies taken from the DI container
 * behind scope: first ActionHandler2, then AppScopeHolder. Each lookup logs the request, scans the
 * container's cached instances for the first object of the wanted type, and otherwise calls the
 * factory registered under that type's KClass and adds its product to the instances. A failure in
 * that primary lookup is captured as a Kotlin Result failure and starts the same lookup on a
 * second container from ScopeRegistryFactory.resolveScope. A failure there leaves invoke
 * unchanged.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import unnamed.Companion;
import kotlin.Result.Failure;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import unnamed.Result;
import kotlin.ResultKt;

public final class DependencyPairResolver extends Lambda implements Function0 {
    /**
     * Holder of the containers; it is read again for each dependency, both for the primary lookup
     * and for the fallback.
     */
    public final DiContainerHolder scope;

    public DependencyPairResolver(DiContainerHolder scope) {
        super(0);
        this.scope = scope;
    }

    @Override
    public final ClientConfigHolder invoke() {
        // Each dependency is taken from the cached instances or created by its registered factory;
        // if that fails, the same lookup is repeated on the fallback container.
        try {
            DiContainerHolder scope = this.scope;
            KClass actionHandlerClass = Reflection.getOrCreateKotlinClass(ActionHandler2.class);
            Object absent = null;
            // Logs the requested KClass under the "DI CONTAINER" tag before any lookup, so each
            // attempt is logged even when it then fails.
            CommonUtils.log("Запрошена зависимость с добавлением в контейнер - ",
                    actionHandlerClass, "DI CONTAINER", null, 12);
            Object actionHandlerResult;
            try {
                Companion companion = Result.Companion;
                DiContainer container = DiContainerHolder.getContainer(scope);
                Iterator iterator = DiContainer.getInstances(container).iterator();
                Object found;
                // Linear scan in iteration order: the first ActionHandler2 wins, so later
                // duplicates are never returned, and an empty collection leaves found null.
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!(found instanceof ActionHandler2));
                if (found == null) {
                    LinkedHashMap factories = DiContainer.getFactories(container);
                    Function0 provider = (Function0) factories.get(Reflection.getOrCreateKotlinClass(ActionHandler2.class));
                    // A missing factory and a factory that returns null both end in
                    // ResolutionException, with DiContainer.errorMessage built from the qualified
                    // class name.
                    if (provider == null || (found = provider.invoke()) == null) {
                        throw new ResolutionException(DiContainer.errorMessage(Reflection.getOrCreateKotlinClass(ActionHandler2.class).getQualifiedName()));
                    }
                    // The factory's product is added to the collection the scan above reads,
                    // before its type is checked below.
                    DiContainer.getInstances(container).add(found);
                }
                // Objects from the scan always pass this test; only a factory product of another
                // type becomes null here and throws.
                actionHandlerResult = (ActionHandler2) (!(found instanceof ActionHandler2) ? null : found);
                if (actionHandlerResult == null) {
                    throw new ResolutionException(DiContainer.errorMessage(Reflection.getOrCreateKotlinClass(ActionHandler2.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                Companion companion = Result.Companion;
                actionHandlerResult = new Failure(e);
            }
            // The fallback lookup runs only when Result.a gives non-null; otherwise throwOnFailure
            // leaves a success value untouched and rethrows the exception held by a Failure.
            if (Result.a(actionHandlerResult) != null) {
                // The fallback container comes from resolveScope with the same holder passed as
                // both arguments. This second lookup has no catch of its own.
                DiContainer container = ScopeRegistryFactory.resolveScope(scope, scope);
                Iterator iterator = DiContainer.getInstances(container).iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!(found instanceof ActionHandler2));
                if (found == null) {
                    Function0 provider = (Function0) DiContainer.getFactories(container).get(Reflection.getOrCreateKotlinClass(ActionHandler2.class));
                    if (provider == null || (found = provider.invoke()) == null) {
                        // On the fallback path, errors name the class through
                        // ClassNameHelper.getClassName instead of DiContainer.errorMessage.
                        throw new ResolutionException(ClassNameHelper.getClassName(ActionHandler2.class));
                    }
                    DiContainer.getInstances(container).add(found);
                }
                actionHandlerResult = (ActionHandler2) (!(found instanceof ActionHandler2) ? null : found);
                if (actionHandlerResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(ActionHandler2.class));
                }
            } else {
                ResultKt.throwOnFailure(actionHandlerResult);
            }
            ActionHandler2 actionHandler = (ActionHandler2) actionHandlerResult;
            DiContainerHolder scope2 = this.scope;
            // AppScopeHolder is requested only after ActionHandler2 has been resolved, so if
            // ActionHandler2 fails, AppScopeHolder is neither logged nor looked up.
            CommonUtils.log("Запрошена зависимость с добавлением в контейнер - ",
                    Reflection.getOrCreateKotlinClass(AppScopeHolder.class), "DI CONTAINER", null, 12);
            Object appScopeHolderResult;
            try {
                Companion companion = Result.Companion;
                DiContainer container = DiContainerHolder.getContainer(scope2);
                Iterator iterator = DiContainer.getInstances(container).iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!(found instanceof AppScopeHolder));
                if (found == null) {
                    LinkedHashMap factories = DiContainer.getFactories(container);
                    Function0 provider = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AppScopeHolder.class));
                    if (provider == null || (found = provider.invoke()) == null) {
                        throw new ResolutionException(DiContainer.errorMessage(Reflection.getOrCreateKotlinClass(AppScopeHolder.class).getQualifiedName()));
                    }
                    DiContainer.getInstances(container).add(found);
                }
                appScopeHolderResult = (AppScopeHolder) (!(found instanceof AppScopeHolder) ? null : found);
                if (appScopeHolderResult == null) {
                    throw new ResolutionException(DiContainer.errorMessage(Reflection.getOrCreateKotlinClass(AppScopeHolder.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                Companion companion = Result.Companion;
                appScopeHolderResult = new Failure(e);
            }
            if (Result.a(appScopeHolderResult) != null) {
                DiContainer container = ScopeRegistryFactory.resolveScope(scope2, scope2);
                Iterator iterator = DiContainer.getInstances(container).iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!(found instanceof AppScopeHolder));
                if (found == null) {
                    Function0 provider = (Function0) DiContainer.getFactories(container).get(Reflection.getOrCreateKotlinClass(AppScopeHolder.class));
                    if (provider == null || (found = provider.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(AppScopeHolder.class));
                    }
                    DiContainer.getInstances(container).add(found);
                }
                // absent is always null, so this is the same cast-or-null check as the others.
                appScopeHolderResult = (AppScopeHolder) (found instanceof AppScopeHolder ? found : absent);
                if (appScopeHolderResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AppScopeHolder.class));
                }
            } else {
                ResultKt.throwOnFailure(appScopeHolderResult);
            }
            AppScopeHolder appScopeHolder = (AppScopeHolder) appScopeHolderResult;
            return new ClientConfigHolder(actionHandler, appScopeHolder);
        } catch (Throwable throwable) {
            // Rethrows through sneakyThrow, so exceptions, checked or not, leave invoke as they
            // were, without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked and the original throwable is thrown. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
