/*
 * Resolves a StateDispatcher from the DI container and wraps it in a StoreOwner. It looks in the
 * holder's own store first: an existing instance is reused, otherwise the factory registered for
 * the class is called and its product is added to the store's instances. If that attempt throws
 * for any reason, the same lookup is repeated in the scope container from
 * ServiceResolver6.resolveScope, with a differently built error message. Any throwable from the
 * second attempt is rethrown as is.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.Result.Failure;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import unnamed.ResultCompanion;
import kotlin.ResultKt;
import unnamed.ResultValue;

public final class LazyDependencyResolver extends Lambda implements Function0 {
    public final DiContainerHolder $this_activityViewModel;

    public LazyDependencyResolver(DiContainerHolder holder) {
        super(0);
        this.$this_activityViewModel = holder;
    }

    @Override
    public final StoreOwner invoke() {
        try {
            DiContainerHolder holder = this.$this_activityViewModel;
            KClass dependencyClass = Reflection.getOrCreateKotlinClass(StateDispatcher.class);
            // The requested class is logged under the DI CONTAINER tag on every call, before any
            // lookup and whether or not it succeeds.
            CommonUtils.logError("\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ", dependencyClass, "DI CONTAINER", null, 12);
            Object result;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer store = DiContainerHolder.getStore(holder);
                Object resolved;
                // Linear scan where the first instance that is a StateDispatcher wins, so with
                // duplicates the earliest added is used.
                Iterator it = ServiceContainer.getInstances(store).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        resolved = null;
                        break;
                    }
                    resolved = it.next();
                    if (resolved instanceof StateDispatcher) {
                        break;
                    }
                }
                if (resolved == null) {
                    // Factories are keyed by KClass; a missing factory and a factory returning
                    // null both end in ResolutionException built from the qualified class name.
                    Function0 function0 = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(StateDispatcher.class));
                    resolved = function0 != null ? function0.invoke() : null;
                    if (resolved != null) {
                        // Caching the new instance means later calls find it in the scan and do
                        // not call the factory again.
                        ServiceContainer.getInstances(store).add(resolved);
                    } else {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(StateDispatcher.class).getQualifiedName()));
                    }
                }
                if (!(resolved instanceof StateDispatcher)) {
                    resolved = null;
                }
                result = (StateDispatcher) resolved;
                if (result == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(StateDispatcher.class).getQualifiedName()));
                }
            } catch (Throwable th) {
                // Any throwable, including the ResolutionException above and errors thrown by the
                // factory, is captured as a Failure so the scope lookup can run instead.
                ResultCompanion companion2 = ResultValue.Companion;
                result = new Failure(th);
            }
            // Only a captured failure leads to the scope lookup; otherwise throwOnFailure does
            // nothing because the result holds the dispatcher.
            if (ResultValue.exceptionOrNull(result) != null) {
                // Fall back to the scope-level container
                ServiceContainer scope = ServiceResolver6.resolveScope(holder, holder);
                Object resolved;
                Iterator it2 = ServiceContainer.getInstances(scope).iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        resolved = null;
                        break;
                    }
                    resolved = it2.next();
                    if (resolved instanceof StateDispatcher) {
                        break;
                    }
                }
                if (resolved == null) {
                    Function0 function02 = (Function0) ServiceContainer.getFactories(scope).get(Reflection.getOrCreateKotlinClass(StateDispatcher.class));
                    resolved = function02 != null ? function02.invoke() : null;
                    if (resolved != null) {
                        ServiceContainer.getInstances(scope).add(resolved);
                    } else {
                        // This message comes from ClassNameHelper instead of describeMissing, and
                        // the exception is not caught locally, so it reaches the outer handler.
                        throw new ResolutionException(ClassNameHelper.getClassName(StateDispatcher.class));
                    }
                }
                if (!(resolved instanceof StateDispatcher)) {
                    resolved = null;
                }
                result = (StateDispatcher) resolved;
                if (result == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(StateDispatcher.class));
                }
            } else {
                ResultKt.throwOnFailure(result);
            }
            StateDispatcher dispatcher = (StateDispatcher) result;
            return new StoreOwner(dispatcher);
        } catch (Throwable thrown) {
            // The outer catch passes every throwable on unchanged, so checked exceptions are not
            // wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable escape without a throws clause; the
        // declared RuntimeException is never actually returned.
        throw (T) thrown;
    }
}
