/*
 * Resolves one StateDispatcher from the dependency container, creating and caching it if needed.
 * It logs the request, then looks in the holder's store for an existing instance and, failing
 * that, invokes the factory registered for the class and appends its product. If that attempt
 * throws, the error is held as a Failure and the lookup is repeated on the scope from
 * ServiceResolver6.resolveScope, where errors escape to the caller. A single stateless INSTANCE is
 * built in the static initializer.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import unnamed.ResultCompanion;
import kotlin.ResultKt;
import unnamed.ResultValue;

public final class ResolveTypeFactory extends Lambda implements Function0 {
    public static final ResolveTypeFactory INSTANCE;

    public ResolveTypeFactory() { super(0); }

    @Override
    public final Object invoke() {
        try {
            StateDispatcher provider = null;
            DiContainerHolder container = DiContainerHolder.INSTANCE;
            // Store and fallback scope are both derived from this holder.
            DiContainerHolder holder = ContainerProvider.provide();
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
                    Reflection.getOrCreateKotlinClass(StateDispatcher.class), "DI CONTAINER", null, 12);
            Object result;
            // First try the holder's own store; on failure fall back to the resolved scope.
            try {
                ResultCompanion resultCompanion = ResultValue.Companion;
                ServiceContainer store = DiContainerHolder.getStore(holder);
                // Returns the first stored StateDispatcher in iteration order; later duplicates
                // are never reached.
                Iterator it = ServiceContainer.getInstances(store).iterator();
                Object local = null;
                while (true) {
                    if (!it.hasNext()) break;
                    Object el = it.next();
                    if (el instanceof StateDispatcher) {
                        local = el;
                        break;
                    }
                }
                if (local == null) {
                    // Falls back to the registered factory; its output is appended to the
                    // instances, so a second call is answered by the scan.
                    local = ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(StateDispatcher.class));
                    if (local != null) local = ((Function0) local).invoke();
                    if (local != null) ServiceContainer.getInstances(store).add(local);
                    else throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(StateDispatcher.class).getQualifiedName()));
                }
                // A factory product of the wrong type is discarded here and resolution fails,
                // though the product stays in the instances list.
                if (!(local instanceof StateDispatcher)) local = null;
                if (local != null) result = (StateDispatcher) local;
                else throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(StateDispatcher.class).getQualifiedName()));
            } catch (Throwable e) {
                ResultCompanion resultCompanion2 = ResultValue.Companion;
                // Captures every throwable from the store attempt, factory errors included, so the
                // fallback below can run.
                result = new Failure(e);
            }
            // Example: a store lacking both instance and factory gives Failure, so the resolved
            // scope is tried; a miss there throws ResolutionException named through
            // ClassNameHelper.
            if (ResultValue.exceptionOrNull(result) != null) {
                ServiceContainer scope = ServiceResolver6.resolveScope(holder, holder);
                Iterator it = ServiceContainer.getInstances(scope).iterator();
                Object local = null;
                while (true) {
                    if (!it.hasNext()) break;
                    Object el = it.next();
                    if (el instanceof StateDispatcher) {
                        local = el;
                        break;
                    }
                }
                if (local == null) {
                    local = ServiceContainer.getFactories(scope).get(Reflection.getOrCreateKotlinClass(StateDispatcher.class));
                    if (local != null) local = ((Function0) local).invoke();
                    if (local != null) ServiceContainer.getInstances(scope).add(local);
                    else throw new ResolutionException(ClassNameHelper.getClassName(StateDispatcher.class));
                }
                if (!(local instanceof StateDispatcher)) local = null;
                if (local != null) provider = (StateDispatcher) local;
                else throw new ResolutionException(ClassNameHelper.getClassName(StateDispatcher.class));
                result = provider;
            } else {
                // Only the success path gets here, so nothing is thrown and the store's dispatcher
                // is returned.
                ResultKt.throwOnFailure(result);
            }
            return result;
        } catch (Throwable t) {
            // The caught throwable leaves unchanged, so callers see ResolutionException or the
            // factory's own error.
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    static { INSTANCE = new ResolveTypeFactory(); }
}
