/*
 * Builds a ConfigPair by resolving a ValueHolder2 and then a PairedValueHolder from the same
 * DiContainerHolder. Each lookup first scans the holder's store for a cached instance of the type,
 * then calls the factory registered under its KClass and caches the product. A failure there is
 * kept as a Result failure. The same steps are then retried on the container from
 * ScopeResolver.resolveScope, and a ResolutionException is thrown if that also fails. The lookups
 * run strictly in order, so a failure on the first type means the second is never requested.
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

public final class PairResolver2 extends Lambda implements Function0 {
    /**
     * Holder used for both lookups and for resolving their fallback scope.
     */
    public final DiContainerHolder registry;

    public PairResolver2(DiContainerHolder registry) {
        super(0);
        this.registry = registry;
    }

    @Override
    public final ConfigPair invoke() {
        DiContainerHolder firstRegistry = this.registry;
        KClass kClass = Reflection.getOrCreateKotlinClass(ValueHolder2.class);
        Object fallback = null;
        // Each lookup logs its KClass under the DI CONTAINER tag before searching, so one call
        // writes two log entries.
        CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", kClass, "DI CONTAINER", null, 12);
        Object result;
        // First try the container's own instances and factories.
        try {
            ResultCompanion companion = ResultValue.Companion;
            DiContainer container = DiContainerHolder.getStore(firstRegistry);
            // Takes the first cached ValueHolder2 in list order. found stays null when none
            // matches, as with an empty list.
            Iterator iterator = DiContainer.getInstances(container).iterator();
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (!(found instanceof ValueHolder2));
            if (found == null) {
                LinkedHashMap factories = DiContainer.getFactories(container);
                // Only reached with no cached match. A missing factory or a null product throws.
                // Otherwise the product is appended to the instances, so the next scan finds it
                // and the factory is not called again.
                Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(ValueHolder2.class));
                if (factory == null || (found = factory.invoke()) == null) {
                    throw new ResolutionException(DiContainer.describeMissing(Reflection.getOrCreateKotlinClass(ValueHolder2.class).getQualifiedName()));
                }
                DiContainer.getInstances(container).add(found);
            }
            result = (ValueHolder2) (!(found instanceof ValueHolder2) ? null : found);
            // found is non-null here, so this throws only when the factory returned an object of
            // another type.
            if (result == null) {
                throw new ResolutionException(DiContainer.describeMissing(Reflection.getOrCreateKotlinClass(ValueHolder2.class).getQualifiedName()));
            }
        } catch (Throwable e) {
            ResultCompanion companion = ResultValue.Companion;
            // Any throwable from the store pass, ResolutionException included, is kept as a
            // Failure so the scoped retry below runs.
            result = new Failure(e);
        }
        // On failure, retry in the resolved scope.
        if (ResultValue.exceptionOrNull(result) != null) {
            // The retry scans the container returned by resolveScope, with the registry passed as
            // both arguments. Exceptions here are not caught and end the whole invoke before the
            // second lookup starts.
            DiContainer container = ScopeResolver.resolveScope(firstRegistry, firstRegistry);
            Iterator iterator = DiContainer.getInstances(container).iterator();
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (!(found instanceof ValueHolder2));
            if (found == null) {
                Function0 factory = (Function0) DiContainer.getFactories(container).get(Reflection.getOrCreateKotlinClass(ValueHolder2.class));
                if (factory == null || (found = factory.invoke()) == null) {
                    // Messages in the retry use ClassNameHelper's name for the class instead of
                    // describeMissing.
                    throw new ResolutionException(ClassNameHelper.getClassName(ValueHolder2.class));
                }
                DiContainer.getInstances(container).add(found);
            }
            result = (ValueHolder2) (!(found instanceof ValueHolder2) ? null : found);
            if (result == null) {
                throw new ResolutionException(ClassNameHelper.getClassName(ValueHolder2.class));
            }
        } else {
            // On first-pass success result is already the ValueHolder2, so throwOnFailure returns
            // normally.
            ResultKt.throwOnFailure(result);
        }
        // Both branches meet here with result holding a ValueHolder2, because the failure paths
        // have all thrown.
        ValueHolder2 valueHolder = (ValueHolder2) result;

        DiContainerHolder secondRegistry = this.registry;
        // The second lookup repeats the same two-pass pattern for PairedValueHolder, with its own
        // log entry.
        CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(PairedValueHolder.class), "DI CONTAINER", null, 12);
        Object pairedResult;
        try {
            ResultCompanion companion = ResultValue.Companion;
            DiContainer container = DiContainerHolder.getStore(secondRegistry);
            Iterator iterator = DiContainer.getInstances(container).iterator();
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (!(found instanceof PairedValueHolder));
            if (found == null) {
                LinkedHashMap factories = DiContainer.getFactories(container);
                Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(PairedValueHolder.class));
                if (factory == null || (found = factory.invoke()) == null) {
                    throw new ResolutionException(DiContainer.describeMissing(Reflection.getOrCreateKotlinClass(PairedValueHolder.class).getQualifiedName()));
                }
                // The cached product stays in the store, so later resolutions of PairedValueHolder
                // skip this factory.
                DiContainer.getInstances(container).add(found);
            }
            pairedResult = (PairedValueHolder) (!(found instanceof PairedValueHolder) ? null : found);
            if (pairedResult == null) {
                throw new ResolutionException(DiContainer.describeMissing(Reflection.getOrCreateKotlinClass(PairedValueHolder.class).getQualifiedName()));
            }
        } catch (Throwable e) {
            ResultCompanion companion = ResultValue.Companion;
            // A failure of the second type's store pass does not undo the first type's resolution
            // or its caching.
            pairedResult = new Failure(e);
        }
        if (ResultValue.exceptionOrNull(pairedResult) != null) {
            DiContainer container = ScopeResolver.resolveScope(secondRegistry, secondRegistry);
            Iterator iterator = DiContainer.getInstances(container).iterator();
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (!(found instanceof PairedValueHolder));
            if (found == null) {
                Function0 factory = (Function0) DiContainer.getFactories(container).get(Reflection.getOrCreateKotlinClass(PairedValueHolder.class));
                if (factory == null || (found = factory.invoke()) == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(PairedValueHolder.class));
                }
                DiContainer.getInstances(container).add(found);
            }
            // fallback is still null, so a wrong-typed product reaches the throw below.
            pairedResult = (PairedValueHolder) (found instanceof PairedValueHolder ? found : fallback);
            if (pairedResult == null) {
                throw new ResolutionException(ClassNameHelper.getClassName(PairedValueHolder.class));
            }
        } else {
            ResultKt.throwOnFailure(pairedResult);
        }
        PairedValueHolder pairedHolder = (PairedValueHolder) pairedResult;
        // The pair is built only after both holders resolved, with the ValueHolder2 first.
        return new ConfigPair(valueHolder, pairedHolder);
    }
}
