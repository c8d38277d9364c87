/*
 * Creates an ELKEventDispatcher once a DependencyQuad has been found for the captured holder.
 * Resolution has two stages. First the holder's own store is searched: cached instances, then the
 * factory keyed by DependencyQuad's KClass, whose product is cached. Any throwable there is
 * captured as a Failure, which triggers the same search in the container that
 * ScopeResolver.resolveScope returns for the holder. Only if that also comes up empty does a
 * ResolutionException escape invoke, rethrown unwrapped.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.internal.Reflection;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.ReflectionFactory;
import unnamed.CommonUtils;
import kotlin.jvm.internal.Lambda;
import unnamed.ResultCompanion;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import unnamed.ResultValue;
import kotlin.reflect.KClass;

/**
 * No result is memoised here; every invoke call resolves again and builds a new
 * ELKEventDispatcher.
 */
public final class DependencyQuadProvider extends Lambda implements Function0 {
    /**
     * Supplies the store searched first and the argument to resolveScope in the fallback.
     */
    public final DiContainerHolder holder;

    public DependencyQuadProvider(DiContainerHolder $this_scoped) {
        super(0);
        holder = $this_scoped;
    }

    @Override
    public final ELKEventDispatcher invoke() {
        try {
            DiContainerHolder $this$scoped$iv = holder;
            KClass requested = Reflection.getOrCreateKotlinClass(DependencyQuad.class);
            Object none = null;
            // Logging happens before any container access, so it occurs even when resolution later
            // fails.
            CommonUtils.logError(
                    "Запрошена зависимость с добавлением в контейнер - ",
                    requested,
                    "DI CONTAINER",
                    null,
                    12
            );

            Object result;
            try {
                ResultCompanion companion = ResultValue.Companion;
                // First look in the holder's own container
                ServiceContainer container = DiContainerHolder.getStore($this$scoped$iv);
                Iterator iterator = ServiceContainer.getInstances(container).iterator();
                Object found;
                // Returns the first DependencyQuad in iteration order; if the list has none, found
                // is reset to null at the end.
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!(found instanceof DependencyQuad));

                if (found == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(container);
                    Function0 fac = (Function0) factories.get(Reflection.getOrCreateKotlinClass(DependencyQuad.class));
                    // Both a missing factory and a null product count as a miss for the first
                    // stage.
                    if (fac == null || (found = fac.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(DependencyQuad.class).getQualifiedName()));
                    }

                    // Later calls find this object in the list and never reach the factory.
                    ServiceContainer.getInstances(container).add(found);
                }

                // A factory product of another type maps to null and is rejected just below.
                result = (DependencyQuad) (!(found instanceof DependencyQuad) ? null : found);
                if (result == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(DependencyQuad.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                // Captured instead of thrown, so control moves on to the scope container.
                result = new Failure(e);
            }

            if (ResultValue.exceptionOrNull(result) != null) {
                // Fall back to the container of the resolved scope
                ServiceContainer scopeContainer = ScopeResolver.resolveScope($this$scoped$iv, $this$scoped$iv);
                Iterator iterator = ServiceContainer.getInstances(scopeContainer).iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!(found instanceof DependencyQuad));

                if (found == null) {
                    Function0 fac = (Function0) ServiceContainer.getFactories(scopeContainer).get(Reflection.getOrCreateKotlinClass(DependencyQuad.class));
                    // Thrown outside the inner try, so this miss is final and goes through the
                    // outer catch.
                    if (fac == null || (found = fac.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(DependencyQuad.class));
                    }

                    ServiceContainer.getInstances(scopeContainer).add(found);
                }

                // none was set to null earlier, so an object of another type fails the check
                // below.
                result = (DependencyQuad) (found instanceof DependencyQuad ? found : none);
                if (result == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(DependencyQuad.class));
                }
            } else {
                ResultKt.throwOnFailure(result);
            }

            DependencyQuad dependency = (DependencyQuad) result;
            // Reached only when one of the two stages produced a DependencyQuad.
            return new ELKEventDispatcher(dependency);
        } catch (Throwable thrown) {
            // The throw is never reached at runtime, because sneakyThrow always throws first; it
            // keeps the method compiling.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure turns the cast into a no-op, so checked exceptions pass through as they
        // are.
        throw (T) thrown;
    }
}
