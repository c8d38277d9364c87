/*
 * Builds a CacheSource from a Context and a ContextHolder, both resolved from the captured
 * DiContainerHolder when invoke is called. Each dependency goes through the same two-stage lookup.
 * The first stage uses the container's own store. If that stage throws for any reason, the second
 * stage uses the ServiceContainer returned by ServiceResolver6.resolveScope. Within a stage, the
 * first cached instance of the wanted type wins; otherwise the factory registered under its KClass
 * runs and its result is appended to the instances list for later lookups. The Context is resolved
 * before the ContextHolder, and a failure in either fallback leaves invoke unchanged.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;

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

public final class ContextAndSettingsProvider extends Lambda implements Function0 {
    /**
     * Container that every lookup in invoke reads; it is fixed at construction and shared by all
     * calls.
     */
    public final DiContainerHolder $container;

    public ContextAndSettingsProvider(DiContainerHolder diContainerHolder) {
        super(0);
        this.$container = diContainerHolder;
    }

    /**
     * Returns a new CacheSource on each call, though the Context and ContextHolder inside it may
     * be instances already cached in the container.
     */
    @Override // kotlin.jvm.functions.Function0
    public final CacheSource invoke() {
        try {
            DiContainerHolder container = this.$container;
            KClass requested = Reflection.getOrCreateKotlinClass(Context.class);
            Object absent = null;
            // The requested class is handed to CommonUtils.logError before any lookup, so this
            // call happens even when resolution later fails.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
                    requested, "DI CONTAINER", null, 12);
            Object store;
            // Look in the container's store first; on failure fall back to the scope resolver.
            try {
                ResultCompanion companion = ResultValue.Companion;
                // Any Throwable raised in this block is caught below and stored as a Failure
                // instead of leaving invoke. This includes the ResolutionException thrown here and
                // anything a factory throws.
                ServiceContainer instance = DiContainerHolder.getStore(container);
                Iterator iterator = ServiceContainer.getInstances(instance).iterator();
                Object found;
                // Linear scan for the first element that is a Context; elements of other types and
                // nulls are skipped, and an exhausted iterator leaves found null.
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!(found instanceof Context));
                // Example: with an empty instances list and a Context factory registered, the
                // first invoke runs the factory and appends its result; a second invoke finds that
                // object in the scan and does not call the factory.
                if (found == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(instance);
                    Function0 creator = (Function0) factories.get(Reflection.getOrCreateKotlinClass(Context.class));
                    // A missing factory and a factory that returns null are treated alike: both
                    // raise ResolutionException with the describeMissing text for the qualified
                    // class name.
                    if (creator == null || (found = creator.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(Context.class).getQualifiedName()));
                    }
                    ServiceContainer.getInstances(instance).add(found);
                }
                // The instanceof test here also covers an object produced by the factory, which
                // the scan above never checked.
                store = (Context) (!(found instanceof Context) ? null : found);
                if (store == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(Context.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                store = new Failure(e);
            }
            // store now holds either a Context or a Failure. A recorded exception sends resolution
            // to the scope from resolveScope, and that first exception is dropped so only the
            // fallback's outcome counts.
            if (ResultValue.exceptionOrNull(store) != null) {
                ServiceContainer instance = ServiceResolver6.resolveScope(container, container);
                Iterator iterator = ServiceContainer.getInstances(instance).iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!(found instanceof Context));
                if (found == null) {
                    Function0 creator = (Function0) ServiceContainer.getFactories(instance).get(Reflection.getOrCreateKotlinClass(Context.class));
                    if (creator == null || (found = creator.invoke()) == null) {
                        // Fallback errors name the class through ClassNameHelper.getClassName
                        // rather than describeMissing, and nothing inside invoke catches them
                        // except the outer rethrow.
                        throw new ResolutionException(ClassNameHelper.getClassName(Context.class));
                    }
                    ServiceContainer.getInstances(instance).add(found);
                }
                store = (Context) (!(found instanceof Context) ? null : found);
                if (store == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(Context.class));
                }
            } else {
                // Reached only when the first stage succeeded, so store already holds the Context.
                ResultKt.throwOnFailure(store);
            }
            Context context = (Context) store;
            // The ContextHolder is resolved by the same store-then-scope sequence with its own
            // result variable, independent of how the Context was found.
            DiContainerHolder holderContainer = this.$container;
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
                    Reflection.getOrCreateKotlinClass(ContextHolder.class), "DI CONTAINER", null, 12);
            Object holderStore;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer instance = DiContainerHolder.getStore(holderContainer);
                Iterator iterator = ServiceContainer.getInstances(instance).iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!(found instanceof ContextHolder));
                if (found == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(instance);
                    Function0 creator = (Function0) factories.get(Reflection.getOrCreateKotlinClass(ContextHolder.class));
                    if (creator == null || (found = creator.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ContextHolder.class).getQualifiedName()));
                    }
                    ServiceContainer.getInstances(instance).add(found);
                }
                holderStore = (ContextHolder) (!(found instanceof ContextHolder) ? null : found);
                if (holderStore == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ContextHolder.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                holderStore = new Failure(e);
            }
            if (ResultValue.exceptionOrNull(holderStore) != null) {
                ServiceContainer instance = ServiceResolver6.resolveScope(holderContainer, holderContainer);
                Iterator iterator = ServiceContainer.getInstances(instance).iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!(found instanceof ContextHolder));
                if (found == null) {
                    Function0 creator = (Function0) ServiceContainer.getFactories(instance).get(Reflection.getOrCreateKotlinClass(ContextHolder.class));
                    if (creator == null || (found = creator.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(ContextHolder.class));
                    }
                    ServiceContainer.getInstances(instance).add(found);
                }
                holderStore = (ContextHolder) (found instanceof ContextHolder ? found : absent);
                if (holderStore == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(ContextHolder.class));
                }
            } else {
                ResultKt.throwOnFailure(holderStore);
            }
            ContextHolder holder = (ContextHolder) holderStore;
            // Both dependencies must resolve before the CacheSource is created; if either throws,
            // none is built.
            return new CacheSource(context, holder);
        } catch (Throwable thrown) {
            // Rethrows the original throwable without wrapping, so callers see the
            // ResolutionException or the factory's own exception.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
