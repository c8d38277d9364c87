/*
 * Resolves a StateFlowObserver from the default DI container. It first scans the store's cached
 * instances for that type, then falls back to the factory registered under its KClass and caches
 * what that factory returns. Any failure in that pass is captured as a Result failure. The same
 * scan-then-factory lookup is then repeated on the container from ScopeResolver.resolveScope, and
 * if that also fails a ResolutionException is thrown to the caller.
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

public final class ContainerLookup2 extends Lambda implements Function0 {
    /**
     * Shared instance that keeps no state, so every invoke repeats the whole lookup.
     */
    public static final ContainerLookup2 instance = new ContainerLookup2();

    public ContainerLookup2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        DiContainerHolder holder = DiContainerHolder.INSTANCE;
        DiContainerHolder containerHolder = DiContainerProvider.getDefault();
        KClass kClass = Reflection.getOrCreateKotlinClass(StateFlowObserver.class);
        Object fallback = null;
        // Logs the requested KClass under the DI CONTAINER tag on every call, before any lookup.
        CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", kClass, "DI CONTAINER", null, 12);
        Object result;
        // First try the container's own instances and factories.
        try {
            ResultCompanion companion = ResultValue.Companion;
            DiContainer container = DiContainerHolder.getStore(containerHolder);
            // Stops at the first cached instance that is a StateFlowObserver. found ends as null
            // when none matches, including when the list is empty.
            Iterator iterator = DiContainer.getInstances(container).iterator();
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (!(found instanceof StateFlowObserver));
            if (found == null) {
                // With no cached match, the factory keyed by the KClass is called. A missing
                // factory or a null product throws. Any product is appended to the instances, so
                // the next scan finds it.
                LinkedHashMap factories = DiContainer.getFactories(container);
                Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(StateFlowObserver.class));
                if (factory == null || (found = factory.invoke()) == null) {
                    throw new ResolutionException(DiContainer.describeMissing(Reflection.getOrCreateKotlinClass(StateFlowObserver.class).getQualifiedName()));
                }
                DiContainer.getInstances(container).add(found);
            }
            result = (StateFlowObserver) (!(found instanceof StateFlowObserver) ? null : found);
            // found is non-null here, so this throws only when the factory produced some other
            // type.
            if (result == null) {
                throw new ResolutionException(DiContainer.describeMissing(Reflection.getOrCreateKotlinClass(StateFlowObserver.class).getQualifiedName()));
            }
        } catch (Throwable e) {
            ResultCompanion companion = ResultValue.Companion;
            // Every throwable from the first pass, ResolutionException included, is kept as a
            // Failure so the scoped retry can run.
            result = new Failure(e);
        }
        // On failure, retry in the resolved scope.
        if (ResultValue.exceptionOrNull(result) != null) {
            // The retry repeats the scan and factory steps on the container from resolveScope,
            // with the holder passed twice. Its errors are not caught, and their message comes
            // from ClassNameHelper instead of describeMissing.
            DiContainer container = ScopeResolver.resolveScope(containerHolder, containerHolder);
            Iterator iterator = DiContainer.getInstances(container).iterator();
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (!(found instanceof StateFlowObserver));
            if (found == null) {
                Function0 factory = (Function0) DiContainer.getFactories(container).get(Reflection.getOrCreateKotlinClass(StateFlowObserver.class));
                if (factory == null || (found = factory.invoke()) == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(StateFlowObserver.class));
                }
                DiContainer.getInstances(container).add(found);
            }
            // fallback stays null, so a factory product of the wrong type reaches the throw below.
            result = (StateFlowObserver) (found instanceof StateFlowObserver ? found : fallback);
            if (result == null) {
                throw new ResolutionException(ClassNameHelper.getClassName(StateFlowObserver.class));
            }
            return result;
        }
        // Reached only after the first pass succeeded, when result is the observer itself and
        // throwOnFailure returns normally.
        ResultKt.throwOnFailure(result);
        return result;
    }
}
