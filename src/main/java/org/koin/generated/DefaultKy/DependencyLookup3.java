/*
 * Resolves an AuthStateHolder from the default DI container in two passes. The first pass scans
 * the store's cached instances, uses the factory registered under the class when none match, and
 * caches the factory's product. A failure there is held as a Result failure rather than thrown.
 * The same steps then run on the container returned by ScopeResolver.resolveScope, whose errors
 * are thrown to the caller.
 */
package org.koin.generated.DefaultKy;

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

public final class DependencyLookup3 extends Lambda implements Function0 {
    /**
     * Stateless shared instance, so each invoke performs a fresh lookup and log.
     */
    public static final DependencyLookup3 instance = new DependencyLookup3();

    public DependencyLookup3() {
        super(0);
    }

    @Override
    public final Object invoke() {
        DiContainerHolder holder = DiContainerHolder.INSTANCE;
        DiContainerHolder containerHolder = DiContainerProvider.getDefault();
        KClass kClass = Reflection.getOrCreateKotlinClass(AuthStateHolder.class);
        Object fallback = null;
        // The request is logged with its KClass under the DI CONTAINER tag before searching.
        CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", kClass, "DI CONTAINER", null, 12);
        Object result;
        // First try the container's own instances and factories.
        try {
            ResultCompanion companion = ResultValue.Companion;
            DiContainer container = DiContainerHolder.getStore(containerHolder);
            // Takes the first cached AuthStateHolder. If none is found, including when the list is
            // empty, found is left null.
            Iterator iterator = DiContainer.getInstances(container).iterator();
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (!(found instanceof AuthStateHolder));
            if (found == null) {
                LinkedHashMap factories = DiContainer.getFactories(container);
                // The factory is consulted only when the scan found nothing. Its absence or a null
                // result throws. A result is added to the instances so later scans return it
                // without calling the factory again.
                Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AuthStateHolder.class));
                if (factory == null || (found = factory.invoke()) == null) {
                    throw new ResolutionException(DiContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthStateHolder.class).getQualifiedName()));
                }
                DiContainer.getInstances(container).add(found);
            }
            result = (AuthStateHolder) (!(found instanceof AuthStateHolder) ? null : found);
            // Only a factory product of another type can make this null, since found is non-null
            // here.
            if (result == null) {
                throw new ResolutionException(DiContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthStateHolder.class).getQualifiedName()));
            }
        } catch (Throwable e) {
            ResultCompanion companion = ResultValue.Companion;
            // Any throwable, ResolutionException included, becomes a Failure and triggers the
            // scoped retry.
            result = new Failure(e);
        }
        // On failure, retry in the resolved scope.
        if (ResultValue.exceptionOrNull(result) != null) {
            // Second pass over the container resolveScope returns for this holder. Its exceptions
            // are not caught, and their messages use ClassNameHelper's name.
            DiContainer container = ScopeResolver.resolveScope(containerHolder, containerHolder);
            Iterator iterator = DiContainer.getInstances(container).iterator();
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (!(found instanceof AuthStateHolder));
            if (found == null) {
                Function0 factory = (Function0) DiContainer.getFactories(container).get(Reflection.getOrCreateKotlinClass(AuthStateHolder.class));
                if (factory == null || (found = factory.invoke()) == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AuthStateHolder.class));
                }
                DiContainer.getInstances(container).add(found);
            }
            // fallback is never reassigned from null, so a wrongly typed product ends in the throw
            // below.
            result = (AuthStateHolder) (found instanceof AuthStateHolder ? found : fallback);
            if (result == null) {
                throw new ResolutionException(ClassNameHelper.getClassName(AuthStateHolder.class));
            }
            return result;
        }
        // Only a successful first pass gets here. throwOnFailure then returns normally and result
        // is the holder.
        ResultKt.throwOnFailure(result);
        return result;
    }
}
