/*
 * Singleton supplier that resolves an Android Context from the holder returned by
 * ContainerProvider, logging the request first. Each store is searched the same way: it scans the
 * cached instances for the first Context, otherwise it calls the factory registered under the
 * Context KClass and caches what it builds. Any error from the first store is kept as a Result
 * failure instead of being thrown, and that failure starts the same search on the store from
 * ServiceResolver6.resolveScope. Only an error in that second search reaches the caller.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.Result.Failure;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import unnamed.ResultCompanion;
import kotlin.ResultKt;
import unnamed.ResultValue;

/**
 * Получение зависимости типа Context из DI-контейнера.
 *
 * - сначала поиск готового экземпляра или фабрики в основном контейнере;
 * - при неуспехе повторный поиск в контейнере, полученном через ServiceResolver6;
 * - если зависимость не найдена, бросается исключение с именем типа.
 */
public final class ContextDependencyResolver extends Lambda implements Function0 {

    /**
     * Stateless instance: each invoke reads the containers afresh and stores nothing in fields.
     */
    public static final ContextDependencyResolver INSTANCE = new ContextDependencyResolver();

    public ContextDependencyResolver() {
        super(0);
    }

    @Override
    public Object invoke() {
        try {
            DiContainerHolder source = ContainerProvider.provide();

            // Логируем запрос зависимости
            KClass requested = Reflection.getOrCreateKotlinClass(Context.class);
            // Logged before any lookup, so the entry appears even when resolution then fails.
            CommonUtils.log("Запрошена зависимость с добавлением в контейнер - ", requested, "DI CONTAINER", null, 12);

            Object result;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer container = DiContainerHolder.getStore(source);

                Object value = null;
                // First match wins; if several Context instances are cached, the earliest in
                // iteration order is returned.
                for (Object item : ServiceContainer.getInstances(container)) {
                    if (item instanceof Context) {
                        value = item;
                        break;
                    }
                }
                if (value == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(container);
                    KClass key = Reflection.getOrCreateKotlinClass(Context.class);
                    // Factories are keyed by KClass, so only a registration made exactly under
                    // Context is found.
                    Function0 builder = (Function0) factories.get(key);
                    if (builder == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(Context.class).getQualifiedName()));
                    }
                    value = builder.invoke();
                    if (value == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(Context.class).getQualifiedName()));
                    }
                    // Caching the built value lets the scan above find it on the next call, so the
                    // factory is not called again while the value stays cached.
                    ServiceContainer.getInstances(container).add(value);
                }

                // A scanned value always passes. A factory result that is not a Context throws
                // here, after it has already been added to instances.
                Context context = value instanceof Context ? (Context) value : null;
                if (context == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(Context.class).getQualifiedName()));
                }
                result = context;
            } catch (Throwable throwable) {
                ResultCompanion companion = ResultValue.Companion;
                result = new Failure(throwable);
            }

            Throwable failure = ResultValue.exceptionOrNull(result);
            if (failure != null) {
                // The holder is passed as both arguments. The returned store is searched like the
                // first one, but its error messages come from ClassNameHelper and are not caught.
                ServiceContainer restored = ServiceResolver6.resolveScope(source, source);

                Object restoredValue = null;
                for (Object instance : ServiceContainer.getInstances(restored)) {
                    if (instance instanceof Context) {
                        restoredValue = instance;
                        break;
                    }
                }
                if (restoredValue == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(restored);
                    KClass key = Reflection.getOrCreateKotlinClass(Context.class);
                    Function0 builder = (Function0) factories.get(key);
                    if (builder == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(Context.class));
                    }
                    restoredValue = builder.invoke();
                    if (restoredValue == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(Context.class));
                    }
                    ServiceContainer.getInstances(restored).add(restoredValue);
                }

                Context cast = restoredValue instanceof Context ? (Context) restoredValue : null;
                if (cast == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(Context.class));
                }
                result = cast;
            } else {
                // Reached only on success, so this does not throw and result already holds the
                // Context.
                ResultKt.throwOnFailure(result);
            }
            return result;
        } catch (Throwable thrown) {
            // Rethrows the original Throwable unchanged, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Пробрасывает любое исключение без объявления в сигнатуре
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
