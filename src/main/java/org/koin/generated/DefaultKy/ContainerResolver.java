/*
 * Resolves a ScopeOwner from the DiContainerHolder given at construction and returns it wrapped in
 * a WrapperHolder. Each call logs the requested type and then runs two phases. The first phase
 * scans the holder's store, falls back to the store's factory map and appends whatever the factory
 * returns; any throwable in this phase becomes a Failure. Only after a Failure does the second
 * phase repeat those steps on the container from ServiceResolver6.resolveScope, and errors there
 * reach the caller.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.internal.Reflection;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.jvm.internal.Lambda;
import unnamed.ResultCompanion;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import unnamed.ResultValue;
import unnamed.TypeFactory;
import kotlin.reflect.KClass;
import unnamed.TypeRegistry;

public final class ContainerResolver extends Lambda implements Function0 {
    /**
     * Read at the start of every invoke and used by both phases.
     */
    public final DiContainerHolder container;

    public ContainerResolver(DiContainerHolder di) {
        super(0);
        this.container = di;
    }

    // Looks in the holder's own store first; on failure the resolved scope is tried.
    @Override
    public final WrapperHolder invoke() {
        Object result;
        DiContainerHolder diContainerHolder = this.container;
        KClass scopeOwnerType = Reflection.getOrCreateKotlinClass(ScopeOwner.class);
        CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", scopeOwnerType, "DI CONTAINER", null, 12);
        try {
            ResultCompanion companion = ResultValue.Companion;
            ServiceContainer serviceContainer = DiContainerHolder.getStore(diContainerHolder);
            Iterator it = ServiceContainer.getInstances(serviceContainer).iterator();
            Object next;
            // Stops at the first ScopeOwner in iteration order. A null element fails instanceof
            // and is skipped, so next is non-null only when a match was found.
            do {
                if (!it.hasNext()) {
                    next = null;
                    break;
                }
                next = it.next();
            } while (!(next instanceof ScopeOwner));
            if (next == null) {
                LinkedHashMap factories = ServiceContainer.getFactories(serviceContainer);
                TypeFactory factory = TypeRegistry.factory;
                Function0 resolveOrNull = (Function0) factories.get(Reflection.getOrCreateKotlinClass(ScopeOwner.class));
                // A missing factory and a factory that returns null both throw the same
                // ResolutionException, which the catch below turns into a Failure.
                if (resolveOrNull == null || (next = resolveOrNull.invoke()) == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ScopeOwner.class).getQualifiedName()));
                }
                // Appended to the instances collection that the scan above reads, so a later scan
                // over it returns this object before any factory is asked.
                ServiceContainer.getInstances(serviceContainer).add(next);
            }
            // A factory that returns some other type passes the null check above but gives null
            // here, so this throw also leads to the second phase.
            result = (ScopeOwner) (!(next instanceof ScopeOwner) ? null : next);
            if (result == null) {
                throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ScopeOwner.class).getQualifiedName()));
            }
        } catch (Throwable th) {
            ResultCompanion companion2 = ResultValue.Companion;
            result = new Failure(th);
        }
        // Example: the store holds no ScopeOwner and has no factory for it, so the factory check
        // throws, result holds a Failure, and this branch searches the resolved scope.
        if (ResultValue.exceptionOrNull(result) != null) {
            // The same holder is passed as both arguments.
            ServiceContainer resolveScope = ServiceResolver6.resolveScope(diContainerHolder, diContainerHolder);
            Iterator it2 = ServiceContainer.getInstances(resolveScope).iterator();
            Object next3;
            do {
                if (!it2.hasNext()) {
                    next3 = null;
                    break;
                }
                next3 = it2.next();
            } while (!(next3 instanceof ScopeOwner));
            if (next3 == null) {
                Function0 resolveOrNull2 = (Function0) ServiceContainer.getFactories(resolveScope).get(Reflection.getOrCreateKotlinClass(ScopeOwner.class));
                if (resolveOrNull2 == null || (next3 = resolveOrNull2.invoke()) == null) {
                    // This throw is outside the try, so it reaches the caller of invoke. Its
                    // message comes from ClassNameHelper.getClassName rather than describeMissing.
                    throw new ResolutionException(ClassNameHelper.getClassName(ScopeOwner.class));
                }
                ServiceContainer.getInstances(resolveScope).add(next3);
            }
            result = (ScopeOwner) (!(next3 instanceof ScopeOwner) ? null : next3);
            if (result == null) {
                throw new ResolutionException(ClassNameHelper.getClassName(ScopeOwner.class));
            }
        } else {
            // Reached only when the first phase stored a ScopeOwner, so the value passes through
            // unchanged.
            ResultKt.throwOnFailure(result);
        }
        ScopeOwner scopeOwner = (ScopeOwner) result;
        return new WrapperHolder(scopeOwner);
    }
}
