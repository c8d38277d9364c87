/*
 * Builds a ConfigHolder2 around a ScopeOwner taken from a service container, as a no-argument
 * function. It first scans the container from DiContainerHolder.getStore for an existing
 * ScopeOwner, falls back to the factory registered under the ScopeOwner class, and stores the
 * product in the instance list. If that lookup throws, the same search runs on the container from
 * ServiceResolver6.resolveScope, and a failure there propagates unchanged.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.Result.Failure;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import unnamed.ResultCompanion;
import kotlin.ResultKt;
import unnamed.ResultValue;

public final class DependencyResolver3 extends Lambda implements Function0 {
    public final DiContainerHolder $scope;

    public DependencyResolver3(DiContainerHolder diContainerHolder) {
        super(0);
        this.$scope = diContainerHolder;
    }

    @Override
    public final ConfigHolder2 invoke() {
        try {
            DiContainerHolder scope = this.$scope;
            KClass kClass = Reflection.getOrCreateKotlinClass(ScopeOwner.class);
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", kClass, "DI CONTAINER", null, 12);
            Object result;
            try {
                ResultCompanion resultCompanion = ResultValue.Companion;
                ServiceContainer container = DiContainerHolder.getStore(scope);
                Iterator iterator = ServiceContainer.getInstances(container).iterator();
                Object instance;
                // The loop stops at the first ScopeOwner; with instances [a String, a ScopeOwner]
                // it returns the second, and with no match instance ends as null.
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof ScopeOwner));
                if (instance == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(container);
                    Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(ScopeOwner.class));
                    // A missing factory and a factory returning null both end in
                    // ResolutionException, which the catch below turns into a Failure so the
                    // fallback runs instead.
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ScopeOwner.class).getQualifiedName()));
                    }
                    // The created object is appended, so the next resolution finds it in the scan
                    // and does not call the factory again.
                    ServiceContainer.getInstances(container).add(instance);
                }
                // If the factory produced something that is not a ScopeOwner, result becomes null
                // and the lookup fails with ResolutionException.
                result = (ScopeOwner) (instance instanceof ScopeOwner ? instance : null);
                if (result == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ScopeOwner.class).getQualifiedName()));
                }
            } catch (Throwable th) {
                ResultCompanion resultCompanion2 = ResultValue.Companion;
                // Any throwable from the first lookup is kept as a Failure, not only
                // ResolutionException, so every kind of failure leads to the second lookup.
                result = new Failure(th);
            }
            if (ResultValue.exceptionOrNull(result) != null) {
                // The first lookup failed, so a second one is made through the resolver.
                ServiceContainer container = ServiceResolver6.resolveScope(scope, scope);
                Iterator iterator = ServiceContainer.getInstances(container).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof ScopeOwner));
                if (instance == null) {
                    Function0 factory = (Function0) ServiceContainer.getFactories(container).get(Reflection.getOrCreateKotlinClass(ScopeOwner.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        // Unlike the first pass, exceptions here are not wrapped; they reach the
                        // outer catch and leave the method unchanged.
                        throw new ResolutionException(DependencyMessages.missingFor(ScopeOwner.class));
                    }
                    ServiceContainer.getInstances(container).add(instance);
                }
                result = (ScopeOwner) (instance instanceof ScopeOwner ? instance : null);
                if (result == null) {
                    throw new ResolutionException(DependencyMessages.missingFor(ScopeOwner.class));
                }
            } else {
                ResultKt.throwOnFailure(result);
            }
            return new ConfigHolder2((ScopeOwner) result);
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only gives this path a statement that ends
            // it.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original throwable is thrown
        // as is.
        throw (T) thrown;
    }
}
