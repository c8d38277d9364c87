/*
 * Resolves an AuthSession2 and wraps it in an OwnerHolder, first from the holder's own DI
 * container and, if that fails, from a second container supplied by ServiceResolver6. Each lookup
 * scans the container's stored instances for the first AuthSession2. If none is found, it invokes
 * the factory registered for that class and adds the new object to the instance list. Errors from
 * the first lookup are captured as a Result failure so the fallback can run. Errors from the
 * fallback leave invoke unchanged.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.Result.Failure;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import unnamed.ResultCompanion;
import kotlin.ResultKt;
import unnamed.ResultValue;

public final class DependencyResolver13 extends Lambda implements Function0 {
    public final DiContainerHolder container;

    public DependencyResolver13(DiContainerHolder container) {
        super(0);
        this.container = container;
    }

    @Override
    public final OwnerHolder invoke() {
        try {
            DiContainerHolder container = this.container;
            KClass kClass = Reflection.getOrCreateKotlinClass(AuthSession2.class);
            Object none = null;
            // Logs the requested class under the DI CONTAINER tag before any lookup. The message
            // text is fixed.
            CommonUtils.logMessage("\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
                    kClass, "DI CONTAINER", null, 12);
            Object resolved;
            try {
                ResultCompanion companion = ResultValue.Companion;
                DiContainer diContainer = DiContainerHolder.getContainer(container);
                // Reuse an existing instance, otherwise create one from the registered factory
                Iterator iterator = DiContainer.getInstances(diContainer).iterator();
                Object candidate;
                // Linear scan that stops at the first AuthSession2, or leaves candidate null when
                // the list runs out.
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!(candidate instanceof AuthSession2));
                if (candidate == null) {
                    LinkedHashMap map = DiContainer.getFactories(diContainer);
                    Function0 function = (Function0) map.get(Reflection.getOrCreateKotlinClass(AuthSession2.class));
                    // A missing factory and a factory that returns null are handled the same way:
                    // both throw ResolutionException, which the catch below turns into a Failure.
                    if (function == null || (candidate = function.invoke()) == null) {
                        throw new ResolutionException(DiContainer.notFoundMessage(Reflection.getOrCreateKotlinClass(AuthSession2.class).getQualifiedName()));
                    }
                    // Caching the created object means the next resolution finds it in the scan
                    // and does not call the factory again.
                    DiContainer.getInstances(diContainer).add(candidate);
                }
                // A factory result of another type is not returned; it ends in
                // ResolutionException.
                resolved = (AuthSession2) (!(candidate instanceof AuthSession2) ? null : candidate);
                if (resolved == null) {
                    throw new ResolutionException(DiContainer.notFoundMessage(Reflection.getOrCreateKotlinClass(AuthSession2.class).getQualifiedName()));
                }
            } catch (Throwable th) {
                ResultCompanion companion = ResultValue.Companion;
                // Every error from the first container, including ResolutionException, is held as
                // a value here rather than thrown.
                resolved = new Failure(th);
            }
            if (ResultValue.exceptionOrNull(resolved) != null) {
                // Fall back to the shared container
                DiContainer diContainer = ServiceResolver6.getContainer(container, container);
                Iterator iterator = DiContainer.getInstances(diContainer).iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!(candidate instanceof AuthSession2));
                if (candidate == null) {
                    Function0 function = (Function0) DiContainer.getFactories(diContainer).get(Reflection.getOrCreateKotlinClass(AuthSession2.class));
                    if (function == null || (candidate = function.invoke()) == null) {
                        throw new ResolutionException(GammaZoomRange.getClassName(AuthSession2.class));
                    }
                    DiContainer.getInstances(diContainer).add(candidate);
                }
                resolved = (AuthSession2) (candidate instanceof AuthSession2 ? candidate : none);
                if (resolved == null) {
                    throw new ResolutionException(GammaZoomRange.getClassName(AuthSession2.class));
                }
            } else {
                // Reached only when resolved holds no exception, so this call does not throw.
                ResultKt.throwOnFailure(resolved);
            }
            AuthSession2 authSession2 = (AuthSession2) resolved;
            return new OwnerHolder(authSession2);
        } catch (Throwable thrown) {
            // Rethrows the caught throwable as is, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is unchecked under erasure, so any Throwable is thrown unchanged, and the
     * declared RuntimeException is never returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
