/*
 * Resolves an AuthSession2 from the DI container in two attempts and caches what a factory
 * creates. The first attempt scans the main store's instance list for an existing AuthSession2. If
 * none is found, it invokes the factory registered under that KClass and appends the result; any
 * throw is captured as a Failure. If the first attempt failed, the same scan-then-factory lookup
 * runs against the container from ServiceResolver6.resolveScope. A miss there throws
 * ResolutionException straight to the caller.
 */
package org.koin.generated.DefaultKy;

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

public final class DiContainerResolver2 extends Lambda implements Function0 {
    public static final DiContainerResolver2 INSTANCE = new DiContainerResolver2();

    public DiContainerResolver2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        DiContainerHolder holder = DiContainerHolder.INSTANCE;
        DiContainerHolder diContainer = ContainerProvider.getContainer();
        KClass authSessionClass = Reflection.getOrCreateKotlinClass(AuthSession2.class);
        // Logs the requested class under the DI CONTAINER tag before any lookup.
        CommonUtils.log("Запрошена зависимость с добавлением в контейнер - ", authSessionClass, "DI CONTAINER", null, 12);
        Object instance;
        try {
            ResultCompanion companion = ResultValue.Companion;
            ServiceContainer serviceContainer = DiContainerHolder.getStore(diContainer);
            // Linear scan where the first element that is an AuthSession2 wins; the loop leaves
            // current null when nothing matches.
            Iterator it = ServiceContainer.getInstances(serviceContainer).iterator();
            Object current;
            do {
                if (!it.hasNext()) {
                    current = null;
                    break;
                }
                current = it.next();
            } while (!(current instanceof AuthSession2));
            if (current == null) {
                LinkedHashMap factories = ServiceContainer.getFactories(serviceContainer);
                Function0 provider = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AuthSession2.class));
                // A missing factory and a factory returning null are handled the same way.
                if (provider == null || (current = provider.invoke()) == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthSession2.class).getQualifiedName()));
                }
                // Storing the created object lets later lookups in this store find it in the scan
                // instead of calling the factory again.
                ServiceContainer.getInstances(serviceContainer).add(current);
            }
            // A factory result of some other type is still appended above, but it fails this check
            // and raises ResolutionException.
            instance = (AuthSession2) (!(current instanceof AuthSession2) ? null : current);
            if (instance == null) {
                throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthSession2.class).getQualifiedName()));
            }
        } catch (Throwable error) {
            ResultCompanion companion2 = ResultValue.Companion;
            instance = new Failure(error);
        }
        if (ResultValue.exceptionOrNull(instance) != null) {
            // Fall back to resolving from the scope container
            ServiceContainer scopeContainer = ServiceResolver6.resolveScope(diContainer, diContainer);
            Iterator it2 = ServiceContainer.getInstances(scopeContainer).iterator();
            Object current2;
            do {
                if (!it2.hasNext()) {
                    current2 = null;
                    break;
                }
                current2 = it2.next();
            } while (!(current2 instanceof AuthSession2));
            if (current2 == null) {
                Function0 provider2 = (Function0) ServiceContainer.getFactories(scopeContainer).get(Reflection.getOrCreateKotlinClass(AuthSession2.class));
                if (provider2 == null || (current2 = provider2.invoke()) == null) {
                    // Unlike the first attempt, this error is not caught, and its message uses
                    // ClassNameHelper's class name.
                    throw new ResolutionException(ClassNameHelper.getClassName(AuthSession2.class));
                }
                ServiceContainer.getInstances(scopeContainer).add(current2);
            }
            instance = (AuthSession2) (current2 instanceof AuthSession2 ? current2 : null);
            if (instance == null) {
                throw new ResolutionException(ClassNameHelper.getClassName(AuthSession2.class));
            }
            return instance;
        }
        // Reached only when no exception was recorded, so this call does not throw and the found
        // instance is returned.
        ResultKt.throwOnFailure(instance);
        return instance;
    }
}
