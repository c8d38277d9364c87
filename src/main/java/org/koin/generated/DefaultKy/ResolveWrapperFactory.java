/*
 * Resolves a ScopeOwner from the given DiContainerHolder and returns it wrapped in a new
 * ScopeOwnerWrapper. After logging the request, it searches the holder's store for an existing
 * instance, else invokes the registered factory and appends its product. A throw in that step is
 * turned into a Failure, which triggers the same search on the scope from
 * ServiceResolver6.resolveScope; errors there reach the caller. Unlike the stateless resolvers,
 * each instance is bound to one holder passed at construction.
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

public final class ResolveWrapperFactory extends Lambda implements Function0 {
    /**
     * The holder whose store and fallback scope are searched on every invoke.
     */
    public final DiContainerHolder owner;

    public ResolveWrapperFactory(DiContainerHolder owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ScopeOwnerWrapper invoke() {
        try {
            Object result;
            DiContainerHolder container = this.owner;
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
                    Reflection.getOrCreateKotlinClass(ScopeOwner.class), "DI CONTAINER", null, 12);
            Object local;
            // First try the holder's own store; on failure fall back to the resolved scope.
            try {
                ResultCompanion resultCompanion = ResultValue.Companion;
                ServiceContainer store = DiContainerHolder.getStore(container);
                // The first ScopeOwner in iteration order is taken; any later ones are ignored.
                Iterator it = ServiceContainer.getInstances(store).iterator();
                Object local2 = null;
                while (true) {
                    if (!it.hasNext()) break;
                    Object class2 = it.next();
                    if (class2 instanceof ScopeOwner) {
                        local2 = class2;
                        break;
                    }
                }
                if (local2 == null) {
                    // Without a stored instance, the factory for the class is invoked and its
                    // product appended, so subsequent resolutions find it directly.
                    local2 = ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(ScopeOwner.class));
                    if (local2 != null) local2 = ((Function0) local2).invoke();
                    if (local2 != null) ServiceContainer.getInstances(store).add(local2);
                    else throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ScopeOwner.class).getQualifiedName()));
                }
                // A non-ScopeOwner product is rejected here and resolution fails, although it
                // already sits in the instances list.
                if (!(local2 instanceof ScopeOwner)) local2 = null;
                if (local2 != null) local = (ScopeOwner) local2;
                else throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ScopeOwner.class).getQualifiedName()));
            } catch (Throwable e) {
                ResultCompanion resultCompanion2 = ResultValue.Companion;
                // Any throwable from the store attempt, factory errors included, is held as a
                // Failure so the fallback can run.
                local = new Failure(e);
            }
            ScopeOwner scope;
            // Example: no stored instance and no factory give Failure, so resolveScope's container
            // is searched; if it also lacks one, ResolutionException carries the ClassNameHelper
            // name.
            if (ResultValue.exceptionOrNull(local) != null) {
                ServiceContainer resolved = ServiceResolver6.resolveScope(container, container);
                Iterator it = ServiceContainer.getInstances(resolved).iterator();
                Object local3 = null;
                while (true) {
                    if (!it.hasNext()) break;
                    Object class3 = it.next();
                    if (class3 instanceof ScopeOwner) {
                        local3 = class3;
                        break;
                    }
                }
                if (local3 == null) {
                    local3 = ServiceContainer.getFactories(resolved).get(Reflection.getOrCreateKotlinClass(ScopeOwner.class));
                    if (local3 != null) local3 = ((Function0) local3).invoke();
                    if (local3 != null) ServiceContainer.getInstances(resolved).add(local3);
                    else throw new ResolutionException(ClassNameHelper.getClassName(ScopeOwner.class));
                }
                if (!(local3 instanceof ScopeOwner)) local3 = null;
                if (local3 != null) scope = (ScopeOwner) local3;
                else throw new ResolutionException(ClassNameHelper.getClassName(ScopeOwner.class));
                result = scope;
            } else {
                // Success path: local is not a Failure, so this does not throw and the store's
                // ScopeOwner is used.
                ResultKt.throwOnFailure(local);
                result = local;
            }
            ScopeOwner linkerResult = (ScopeOwner) result;
            // Each call returns a new wrapper, even when the wrapped ScopeOwner is the cached one.
            return new ScopeOwnerWrapper(linkerResult);
        } catch (Throwable t) {
            // Rethrows the original throwable unwrapped, checked or not.
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
