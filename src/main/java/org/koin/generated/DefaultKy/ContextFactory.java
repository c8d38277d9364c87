/*
 * Resolves an Android Context in two stages and wraps it in a ContextHolder. invoke first searches
 * the container from DiContainerHolder.getContainer. If that fails, it repeats the same search on
 * the container from ServiceResolver.resolveScope. Any throwable from the first stage is stored as
 * a Failure, and that Failure selects the second stage. Only an error in the second stage escapes,
 * rethrown unchanged through sneakyThrow.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Reflection;
import unnamed.CommonUtils;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.ResultKt;
import kotlin.jvm.internal.Lambda;
import unnamed.ResultCompanion;
import kotlin.Result.Failure;
import kotlin.reflect.KClass;
import unnamed.ResultValue;

public final class ContextFactory extends Lambda implements Function0 {
    /**
     * Holder whose container is searched first; it is also passed as both arguments to
     * resolveScope for the fallback container.
     */
    public final DiContainerHolder this$0;

    public ContextFactory(DiContainerHolder holder) {
        super(0);
        this.this$0 = holder;
    }

    // The context is taken from the cached instances or the registered factory,
    // falling back to the resolved scope when the first lookup fails.
    @Override
    @NotNull
    public final ContextHolder invoke() {
        try {
            DiContainerHolder holder = this.this$0;
            KClass contextClass = Reflection.getOrCreateKotlinClass(Context.class);
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
                    contextClass, "DI CONTAINER", null, 12);
            Object result;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer container = DiContainerHolder.getContainer(holder);
                // Linear scan that keeps the first cached element that is a Context; an empty list
                // or no match leaves instance as null.
                Iterator iterator = ServiceContainer.getInstances(container).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof Context));
                if (instance == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(container);
                    Function0 function = (Function0) factories.get(Reflection.getOrCreateKotlinClass(Context.class));
                    // A missing factory and a factory returning null both raise
                    // ResolutionException, which the catch below turns into a Failure instead of
                    // propagating.
                    if (function == null || (instance = function.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(Context.class).getQualifiedName()));
                    }
                    // Caching the product lets a later scan of this container find it without
                    // calling the factory again.
                    ServiceContainer.getInstances(container).add(instance);
                }
                // The Context type check comes after caching, so a factory product of another type
                // still ends in ResolutionException and so in the fallback.
                result = (Context) (!(instance instanceof Context) ? null : instance);
                if (result == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(Context.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                result = new Failure(e);
            }
            // A recorded Failure selects the fallback; a Context result goes to throwOnFailure,
            // which has nothing to throw and passes it through.
            if (ResultValue.exceptionOrNull(result) != null) {
                ServiceContainer container = ServiceResolver.resolveScope(holder, holder);
                Iterator iterator = ServiceContainer.getInstances(container).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof Context));
                if (instance == null) {
                    Function0 function = (Function0) ServiceContainer.getFactories(container).get(Reflection.getOrCreateKotlinClass(Context.class));
                    if (function == null || (instance = function.invoke()) == null) {
                        // This ResolutionException is not caught locally, so it leaves invoke
                        // through the outer catch and sneakyThrow.
                        throw new ResolutionException(ClassNameHelper.getClassName(Context.class));
                    }
                    ServiceContainer.getInstances(container).add(instance);
                }
                result = (Context) (instance instanceof Context ? instance : null);
                if (result == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(Context.class));
                }
            } else {
                ResultKt.throwOnFailure(result);
            }
            Context context = (Context) result;
            return new ContextHolder(context);
        } catch (Throwable thrown) {
            // Rethrows the second-stage error without wrapping, so callers see the original
            // exception type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred at the call site, so the cast is unchecked and a checked throwable escapes
        // without a throws clause; the RuntimeException return type lets callers write throw
        // sneakyThrow(...) so the compiler treats the call as terminating.
        throw (T) thrown;
    }
}
