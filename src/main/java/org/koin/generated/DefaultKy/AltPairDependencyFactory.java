/*
 * Builds a PairHolder3 from two dependencies, an ActionHandler2 and an AppScopeHolder, each found
 * through the DiContainerHolder given to the constructor. Each lookup first searches the holder's
 * store. It takes the first cached instance of the wanted type, or else runs the factory
 * registered under that type's KClass and caches what it returns. Any throwable from that attempt
 * is kept as a Failure, and only then does the same search run against the ServiceContainer
 * returned by ServiceResolver6.resolveScope. The ActionHandler2 is fully resolved before the
 * AppScopeHolder lookup starts, so if the first fails in both containers the second is never
 * tried.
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
 * Zero-argument Kotlin function. Every call of invoke repeats both lookups and builds a new
 * PairHolder3, which shares whatever instances the containers have cached.
 */
public final class AltPairDependencyFactory extends Lambda implements Function0 {
    /**
     * Source of both the store and the fallback scope; assigned once in the constructor.
     */
    public final DiContainerHolder container;

    public AltPairDependencyFactory(DiContainerHolder diContainerHolder) {
        super(0);
        this.container = diContainerHolder;
    }

    /**
     * Either returns the pair or throws. An exception that escapes comes from the fallback scope,
     * because a store failure is only kept and used to start the fallback.
     */
    @Override // kotlin.jvm.functions.Function0
    public final PairHolder3 invoke() {
        try {
            Object obj;
            DiContainerHolder diContainerHolder = this.container;
            // Logs the requested class under the DI CONTAINER tag before any lookup, whether or
            // not the lookup then succeeds.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(ActionHandler2.class), "DI CONTAINER", null, 12);
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer store = DiContainerHolder.getStore(diContainerHolder);
                // Linear scan for the first element that is an ActionHandler2. For instances
                // [AppScopeHolder a, ActionHandler2 h] it stops at h and no factory is consulted;
                // an empty list, or one with no match, leaves obj null.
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
                    // No cached match, so the factory map is read with the KClass of
                    // ActionHandler2 as key; a missing entry leaves obj null.
                    Function0 function0 = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(ActionHandler2.class));
                    if (function0 != null) {
                        obj = function0.invoke();
                        if (obj != null) {
                            // Caches a non-null product, so a later scan of this store finds an
                            // ActionHandler2 there and does not call the factory again.
                            ServiceContainer.getInstances(store).add(obj);
                        }
                    }
                    if (obj == null) {
                        // Neither cache nor factory gave an object. The describeMissing message is
                        // thrown and caught below, which starts the fallback.
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ActionHandler2.class).getQualifiedName()));
                    }
                }
                // A factory may return an object of another type. It stays cached above, but here
                // it counts as missing and raises the same exception.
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
                // The fallback container is obtained by passing the holder as both arguments, then
                // searched and filled the same way the store was.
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
                        // Failures here are not caught locally. The exception, named with
                        // ClassNameHelper.getClassName, leaves invoke through the outer catch.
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
                // On this branch obj holds a plain resolved value, so throwOnFailure returns
                // without throwing.
                ResultKt.throwOnFailure(obj);
            }
            // Kept in its own variable because obj is reused for the next lookup.
            ActionHandler2 actionHandler22 = (ActionHandler2) obj;
            DiContainerHolder diContainerHolder2 = this.container;
            // The second dependency goes through the same two-stage search: the store first, then
            // the resolveScope container after a Failure.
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
                        // An AppScopeHolder missing from both containers ends invoke here. By then
                        // the ActionHandler2 has already been resolved and may have been cached.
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
            // Reached only after both lookups succeed; obj still holds the AppScopeHolder from the
            // last branch.
            return new PairHolder3(actionHandler22, (AppScopeHolder) obj);
        } catch (Throwable undeclared) {
            // Rethrows the original throwable unchanged, with no wrapping.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException and the cast is erased, so checked
        // throwables pass through and no value is ever returned.
        throw (T) thrown;
    }
}
