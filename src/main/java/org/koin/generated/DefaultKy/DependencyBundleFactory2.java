/*
 * Builds a NetworkManager on demand by resolving, in a fixed order, a Context, an ActionHandler2,
 * a ConfigHolder and an AppScopeHolder from one DiContainerHolder. Each lookup logs the request.
 * It then returns the first instance of that type already held in the holder's store, or else runs
 * the factory registered for that KClass and appends its result to the store's instances so later
 * lookups reuse it. Any failure in that first attempt is kept as a Kotlin Result failure and
 * triggers the same search in the container returned by ServiceResolver6.resolveScope. A failure
 * there ends the whole call, and sneakyThrow passes the throwable out unchanged.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import unnamed.CommonUtils;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.ResultKt;
import kotlin.jvm.internal.Lambda;
import unnamed.ResultCompanion;
import kotlin.Result.Failure;
import kotlin.reflect.KClass;
import unnamed.ResultValue;

/**
 * Kotlin zero-argument function object; each invoke call resolves all four dependencies again, but
 * instances cached in the containers by earlier lookups are found and reused.
 */
public final class DependencyBundleFactory2 extends Lambda implements Function0<NetworkManager> {
    /**
     * Source of both the primary store and the fallback scope; all four lookups read it.
     */
    public final DiContainerHolder holder;

    public DependencyBundleFactory2(DiContainerHolder holder) {
        // Arity 0 matches Function0.
        super(0);
        this.holder = holder;
    }

    // Each dependency is looked up in the holder's store first; if that fails, the resolved scope is used instead.
    @Override
    public final NetworkManager invoke() {
        // Wraps the whole build so that a ResolutionException from a fallback lookup, or anything
        // a factory or the NetworkManager constructor throws, reaches sneakyThrow.
        try {
            DiContainerHolder scope = this.holder;
            // This KClass is used only for the log line; the lookups below obtain it again.
            KClass contextClass = Reflection.getOrCreateKotlinClass(Context.class);
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", contextClass, "DI CONTAINER", null, 12);
            Object contextResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer store = DiContainerHolder.getStore(scope);
                // Linear scan in iteration order that stops at the first element that is a
                // Context, so with two held Contexts the earlier one wins; an empty list leaves
                // found null.
                Iterator iterator = ServiceContainer.getInstances(store).iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!(found instanceof Context));
                // Nothing suitable is held yet, so the factory map keyed by KClass is consulted.
                if (found == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(store);
                    Function0 function0 = (Function0) factories.get(Reflection.getOrCreateKotlinClass(Context.class));
                    // A missing factory and a factory returning null both count as absent; the
                    // exception thrown here is caught below and leads to the fallback path rather
                    // than ending the call.
                    if (function0 == null || (found = function0.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(Context.class).getQualifiedName()));
                    }
                    // Caches the created object, so the next invoke finds it through the scan and
                    // does not run the factory again.
                    ServiceContainer.getInstances(store).add(found);
                }
                // The scan only stops on a Context, so this check can fail only when the factory
                // produced an object of another type; that case also throws and leads to the
                // fallback.
                contextResult = found instanceof Context ? found : null;
                if (contextResult == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(Context.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                // Catching Throwable means any error from the primary attempt, not only
                // ResolutionException, is kept as a Failure value instead of propagating.
                contextResult = new Failure(e);
            }
            // Example: with no Context held and no Context factory in the store, the primary
            // attempt stored a Failure, exceptionOrNull returns its exception, and this branch
            // searches the resolved scope; the caught exception itself is discarded.
            if (ResultValue.exceptionOrNull(contextResult) != null) {
                // Same scan, factory and caching steps as above, but against this container; here
                // a miss is not caught locally and aborts the whole build.
                ServiceContainer container = ServiceResolver6.resolveScope(scope, scope);
                Iterator iterator = ServiceContainer.getInstances(container).iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!(found instanceof Context));
                if (found == null) {
                    Function0 function02 = (Function0) ServiceContainer.getFactories(container).get(Reflection.getOrCreateKotlinClass(Context.class));
                    if (function02 == null || (found = function02.invoke()) == null) {
                        // The message here comes from ClassNameHelper rather than from
                        // describeMissing.
                        throw new ResolutionException(ClassNameHelper.getClassName(Context.class));
                    }
                    ServiceContainer.getInstances(container).add(found);
                }
                contextResult = found instanceof Context ? found : null;
                if (contextResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(Context.class));
                }
            } else {
                // Reached only on success, so this does not throw; contextResult already holds the
                // Context itself.
                ResultKt.throwOnFailure(contextResult);
            }
            Context context = (Context) contextResult;
            // The ActionHandler2 lookup repeats the Context steps with the same holder; it runs
            // only once a Context was obtained.
            DiContainerHolder scope2 = this.holder;
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(ActionHandler2.class), "DI CONTAINER", null, 12);
            Object actionHandlerResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer store2 = DiContainerHolder.getStore(scope2);
                Iterator iterator = ServiceContainer.getInstances(store2).iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!(found instanceof ActionHandler2));
                if (found == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(store2);
                    Function0 function03 = (Function0) factories.get(Reflection.getOrCreateKotlinClass(ActionHandler2.class));
                    if (function03 == null || (found = function03.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ActionHandler2.class).getQualifiedName()));
                    }
                    ServiceContainer.getInstances(store2).add(found);
                }
                actionHandlerResult = found instanceof ActionHandler2 ? found : null;
                if (actionHandlerResult == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ActionHandler2.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                actionHandlerResult = new Failure(e);
            }
            if (ResultValue.exceptionOrNull(actionHandlerResult) != null) {
                ServiceContainer container2 = ServiceResolver6.resolveScope(scope2, scope2);
                Iterator iterator = ServiceContainer.getInstances(container2).iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!(found instanceof ActionHandler2));
                if (found == null) {
                    Function0 function04 = (Function0) ServiceContainer.getFactories(container2).get(Reflection.getOrCreateKotlinClass(ActionHandler2.class));
                    if (function04 == null || (found = function04.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(ActionHandler2.class));
                    }
                    ServiceContainer.getInstances(container2).add(found);
                }
                actionHandlerResult = found instanceof ActionHandler2 ? found : null;
                if (actionHandlerResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(ActionHandler2.class));
                }
            } else {
                ResultKt.throwOnFailure(actionHandlerResult);
            }
            ActionHandler2 actionHandler = (ActionHandler2) actionHandlerResult;
            // ConfigHolder is resolved third, with the same primary-then-fallback steps.
            DiContainerHolder scope3 = this.holder;
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(ConfigHolder.class), "DI CONTAINER", null, 12);
            Object configResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer store3 = DiContainerHolder.getStore(scope3);
                Iterator iterator = ServiceContainer.getInstances(store3).iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!(found instanceof ConfigHolder));
                if (found == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(store3);
                    Function0 function05 = (Function0) factories.get(Reflection.getOrCreateKotlinClass(ConfigHolder.class));
                    if (function05 == null || (found = function05.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ConfigHolder.class).getQualifiedName()));
                    }
                    ServiceContainer.getInstances(store3).add(found);
                }
                configResult = found instanceof ConfigHolder ? found : null;
                if (configResult == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ConfigHolder.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                configResult = new Failure(e);
            }
            if (ResultValue.exceptionOrNull(configResult) != null) {
                ServiceContainer container3 = ServiceResolver6.resolveScope(scope3, scope3);
                Iterator iterator = ServiceContainer.getInstances(container3).iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!(found instanceof ConfigHolder));
                if (found == null) {
                    Function0 function06 = (Function0) ServiceContainer.getFactories(container3).get(Reflection.getOrCreateKotlinClass(ConfigHolder.class));
                    if (function06 == null || (found = function06.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(ConfigHolder.class));
                    }
                    ServiceContainer.getInstances(container3).add(found);
                }
                configResult = found instanceof ConfigHolder ? found : null;
                if (configResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(ConfigHolder.class));
                }
            } else {
                ResultKt.throwOnFailure(configResult);
            }
            ConfigHolder config = (ConfigHolder) configResult;
            // AppScopeHolder is resolved last; if it fails, the three earlier dependencies have
            // still been created and cached in their containers.
            DiContainerHolder scope4 = this.holder;
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(AppScopeHolder.class), "DI CONTAINER", null, 12);
            Object appScopeResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer store4 = DiContainerHolder.getStore(scope4);
                Iterator iterator = ServiceContainer.getInstances(store4).iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!(found instanceof AppScopeHolder));
                if (found == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(store4);
                    Function0 function07 = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AppScopeHolder.class));
                    if (function07 == null || (found = function07.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AppScopeHolder.class).getQualifiedName()));
                    }
                    ServiceContainer.getInstances(store4).add(found);
                }
                appScopeResult = found instanceof AppScopeHolder ? found : null;
                if (appScopeResult == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AppScopeHolder.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                appScopeResult = new Failure(e);
            }
            if (ResultValue.exceptionOrNull(appScopeResult) != null) {
                ServiceContainer container4 = ServiceResolver6.resolveScope(scope4, scope4);
                Iterator iterator = ServiceContainer.getInstances(container4).iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!(found instanceof AppScopeHolder));
                if (found == null) {
                    Function0 function08 = (Function0) ServiceContainer.getFactories(container4).get(Reflection.getOrCreateKotlinClass(AppScopeHolder.class));
                    if (function08 == null || (found = function08.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(AppScopeHolder.class));
                    }
                    ServiceContainer.getInstances(container4).add(found);
                }
                appScopeResult = found instanceof AppScopeHolder ? found : null;
                if (appScopeResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AppScopeHolder.class));
                }
            } else {
                ResultKt.throwOnFailure(appScopeResult);
            }
            AppScopeHolder scope5 = (AppScopeHolder) appScopeResult;
            // Arguments are passed in resolution order; this runs only after all four lookups
            // succeeded.
            return new NetworkManager(context, actionHandler, config, scope5);
        } catch (Throwable thrown) {
            // The original throwable, checked or not, leaves unwrapped; the throw keyword only
            // satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no check happens and the original object is
        // thrown; the RuntimeException return type exists only so callers can write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
