/*
 * Builds an ActionHandler around an ActionHandler2 resolved from the DI store of the captured
 * DiContainerHolder. The lookup first scans the store's instance list for an ActionHandler2. If
 * none is there, it calls the factory registered under that KClass and appends the new object to
 * the list, so later lookups reuse it. Any throwable from this first attempt becomes a Failure,
 * which sends the same scan-then-factory lookup to the container returned by
 * ScopeResolver.resolveScope. A miss there throws ResolutionException, which leaves invoke without
 * being wrapped.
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
 * Zero-argument function value; each invoke call repeats the lookup, and a factory hit appends to
 * the instance list of the container it came from.
 */
public final class ActionHandlerProvider extends Lambda implements Function0 {
    /**
     * Source of both containers: its own store for the first try, and the input to resolveScope
     * for the fallback.
     */
    public final DiContainerHolder holder;

    public ActionHandlerProvider(DiContainerHolder $this_scoped) {
        super(0);
        holder = $this_scoped;
    }

    @Override
    public final ActionHandler invoke() {
        try {
            DiContainerHolder $this$scoped$iv = holder;
            KClass requested = Reflection.getOrCreateKotlinClass(ActionHandler2.class);
            Object none = null;
            // The request is logged on every call, before either container is read.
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
                // Stops at the first ActionHandler2 in list order; an exhausted iterator leaves
                // found null, so a list holding only two objects of other types ends with null.
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!(found instanceof ActionHandler2));

                if (found == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(container);
                    Function0 fac = (Function0) factories.get(Reflection.getOrCreateKotlinClass(ActionHandler2.class));
                    // A missing factory and a factory returning null are both reported as
                    // ResolutionException, which the catch below turns into a Failure.
                    if (fac == null || (found = fac.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ActionHandler2.class).getQualifiedName()));
                    }

                    // Storing the new instance means the next call ends in the scan above and
                    // never reaches the factory.
                    ServiceContainer.getInstances(container).add(found);
                }

                // Anything that is not an ActionHandler2 maps to null and throws here as well.
                result = (ActionHandler2) (!(found instanceof ActionHandler2) ? null : found);
                if (result == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ActionHandler2.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                // A failed first try is held instead of thrown, so the scope container still gets
                // a chance.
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
                } while (!(found instanceof ActionHandler2));

                if (found == null) {
                    Function0 fac = (Function0) ServiceContainer.getFactories(scopeContainer).get(Reflection.getOrCreateKotlinClass(ActionHandler2.class));
                    if (fac == null || (found = fac.invoke()) == null) {
                        // Unlike the first try, this throw is not turned into a Failure; it
                        // reaches the outer catch with a message from ClassNameHelper instead of
                        // describeMissing.
                        throw new ResolutionException(ClassNameHelper.getClassName(ActionHandler2.class));
                    }

                    ServiceContainer.getInstances(scopeContainer).add(found);
                }

                result = (ActionHandler2) (found instanceof ActionHandler2 ? found : none);
                if (result == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(ActionHandler2.class));
                }
            } else {
                ResultKt.throwOnFailure(result);
            }

            // Reached only with an ActionHandler2 taken from one of the two containers.
            ActionHandler2 dependency = (ActionHandler2) result;
            return new ActionHandler(dependency);
        } catch (Throwable thrown) {
            // The throw keyword only satisfies the compiler, since sneakyThrow never returns;
            // callers see the original exception type and stack.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs and the exact object
        // is thrown.
        throw (T) thrown;
    }
}
