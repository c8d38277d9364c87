/*
 * Creates a PairHolder2 holding an ActionHandler2 and an AppScopeHolder, both obtained from the
 * DiContainerHolder passed in. Each type is looked up in two stages. The holder's store is scanned
 * for a cached instance, and if none exists the registered factory is run and its output cached.
 * If that stage throws anything, the throwable is captured as a Failure and the same
 * scan-then-factory search is repeated on the container from ServiceResolver6.resolveScope. The
 * two lookups run strictly in sequence, and a failure of the first in both containers stops invoke
 * before the second begins.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import unnamed.ResultCompanion;
import kotlin.ResultKt;
import unnamed.ResultValue;

/**
 * A Kotlin Function0. Each invoke call performs both lookups anew and returns a new PairHolder2,
 * while instances cached in the containers are reused across calls.
 */
public final class PairDependencyFactory extends Lambda implements Function0 {
    /**
     * Holder from which the store and the fallback scope are reached; it is not reassigned after
     * construction.
     */
    public final DiContainerHolder container;

    public PairDependencyFactory(DiContainerHolder diContainerHolder) {
        super(0);
        this.container = diContainerHolder;
    }

    /**
     * Returns the built pair or propagates the exception from the fallback stage. Store-stage
     * errors never leave this method directly.
     */
    @Override // kotlin.jvm.functions.Function0
    public final PairHolder2 invoke() {
        try {
            Object obj;
            DiContainerHolder diContainerHolder = this.container;
            // Logs the class being requested with the DI CONTAINER tag, before the lookup and
            // regardless of its outcome.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(ActionHandler2.class), "DI CONTAINER", null, 12);
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer store = DiContainerHolder.getStore(diContainerHolder);
                // Takes the first instance in list order that is an ActionHandler2. With
                // [AppScopeHolder a, ActionHandler2 h, ActionHandler2 k] the result is h, and k
                // and any factory are ignored.
                Iterator it = ServiceContainer.getInstances(store).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (obj instanceof ActionHandler2) {
                        break;
                    }
                }
                if (obj == null) {
                    // Used only when the scan found nothing; the map is keyed by KClass, and an
                    // absent factory keeps obj null.
                    Function0 function0 = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(ActionHandler2.class));
                    if (function0 != null) {
                        obj = function0.invoke();
                        if (obj != null) {
                            // A non-null factory result joins the instance list, so the next scan
                            // of this store can return it without calling the factory.
                            ServiceContainer.getInstances(store).add(obj);
                        }
                    }
                    if (obj == null) {
                        // Thrown when both cache and factory came up empty. The catch below turns
                        // it into a Failure rather than letting it escape.
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ActionHandler2.class).getQualifiedName()));
                    }
                }
                // Guards against a factory that returned some other type; that object was cached
                // anyway but is treated as not found.
                if (!(obj instanceof ActionHandler2)) {
                    obj = null;
                }
                ActionHandler2 actionHandler = (ActionHandler2) obj;
                if (actionHandler == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ActionHandler2.class).getQualifiedName()));
                }
                obj = actionHandler;
            } catch (Throwable th) {
                ResultCompanion companion2 = ResultValue.Companion;
                obj = new Failure(th);
            }
            if (ResultValue.exceptionOrNull(obj) != null) {
                // Fallback container, requested with the holder as both arguments and searched
                // with the same scan, factory and cache steps.
                ServiceContainer resolveScope = ServiceResolver6.resolveScope(diContainerHolder, diContainerHolder);
                Iterator it2 = ServiceContainer.getInstances(resolveScope).iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it2.next();
                    if (obj instanceof ActionHandler2) {
                        break;
                    }
                }
                if (obj == null) {
                    Function0 function0 = (Function0) ServiceContainer.getFactories(resolveScope).get(Reflection.getOrCreateKotlinClass(ActionHandler2.class));
                    if (function0 != null) {
                        obj = function0.invoke();
                        if (obj != null) {
                            ServiceContainer.getInstances(resolveScope).add(obj);
                        }
                    }
                    if (obj == null) {
                        // Not caught inside invoke. This exception, named by
                        // ClassNameHelper.getClassName, is the one callers see when ActionHandler2
                        // cannot be found anywhere.
                        throw new ResolutionException(ClassNameHelper.getClassName(ActionHandler2.class));
                    }
                }
                if (!(obj instanceof ActionHandler2)) {
                    obj = null;
                }
                ActionHandler2 actionHandler2 = (ActionHandler2) obj;
                if (actionHandler2 == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(ActionHandler2.class));
                }
                obj = actionHandler2;
            } else {
                // Reached only with a successful value in obj, so this does not throw.
                ResultKt.throwOnFailure(obj);
            }
            // Saved separately because obj is reused for the AppScopeHolder lookup that follows.
            ActionHandler2 actionHandler22 = (ActionHandler2) obj;
            DiContainerHolder diContainerHolder2 = this.container;
            // Same two-stage resolution, now for AppScopeHolder.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(AppScopeHolder.class), "DI CONTAINER", null, 12);
            try {
                ResultCompanion companion3 = ResultValue.Companion;
                ServiceContainer store2 = DiContainerHolder.getStore(diContainerHolder2);
                Iterator it3 = ServiceContainer.getInstances(store2).iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it3.next();
                    if (obj instanceof AppScopeHolder) {
                        break;
                    }
                }
                if (obj == null) {
                    Function0 function02 = (Function0) ServiceContainer.getFactories(store2).get(Reflection.getOrCreateKotlinClass(AppScopeHolder.class));
                    if (function02 != null) {
                        obj = function02.invoke();
                        if (obj != null) {
                            ServiceContainer.getInstances(store2).add(obj);
                        }
                    }
                    if (obj == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AppScopeHolder.class).getQualifiedName()));
                    }
                }
                if (!(obj instanceof AppScopeHolder)) {
                    obj = null;
                }
                AppScopeHolder appScopeHolder = (AppScopeHolder) obj;
                if (appScopeHolder == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AppScopeHolder.class).getQualifiedName()));
                }
                obj = appScopeHolder;
            } catch (Throwable th2) {
                ResultCompanion companion4 = ResultValue.Companion;
                obj = new Failure(th2);
            }
            if (ResultValue.exceptionOrNull(obj) != null) {
                ServiceContainer resolveScope2 = ServiceResolver6.resolveScope(diContainerHolder2, diContainerHolder2);
                Iterator it4 = ServiceContainer.getInstances(resolveScope2).iterator();
                while (true) {
                    if (!it4.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it4.next();
                    if (obj instanceof AppScopeHolder) {
                        break;
                    }
                }
                if (obj == null) {
                    Function0 function02 = (Function0) ServiceContainer.getFactories(resolveScope2).get(Reflection.getOrCreateKotlinClass(AppScopeHolder.class));
                    if (function02 != null) {
                        obj = function02.invoke();
                        if (obj != null) {
                            ServiceContainer.getInstances(resolveScope2).add(obj);
                        }
                    }
                    if (obj == null) {
                        // A failure here happens after the ActionHandler2 was resolved and
                        // possibly cached in one of the containers.
                        throw new ResolutionException(ClassNameHelper.getClassName(AppScopeHolder.class));
                    }
                }
                if (!(obj instanceof AppScopeHolder)) {
                    obj = null;
                }
                AppScopeHolder appScopeHolder2 = (AppScopeHolder) obj;
                if (appScopeHolder2 == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AppScopeHolder.class));
                }
                obj = appScopeHolder2;
            } else {
                ResultKt.throwOnFailure(obj);
            }
            // Both lookups succeeded; obj holds the AppScopeHolder left by whichever branch ran.
            return new PairHolder2(actionHandler22, (AppScopeHolder) obj);
        } catch (Throwable undeclared) {
            // Propagates the throwable as it is, checked or not.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased at runtime, so nothing is checked and the method always ends
        // by throwing.
        throw (T) thrown;
    }
}
