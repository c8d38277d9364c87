/*
 * Wraps an AuthSession2 resolved from the DiContainerHolder in a ContainerWrapper. The holder's
 * store is tried first: a cached instance, or else a registered factory whose result is cached.
 * Any throwable there becomes a Failure, which switches the search to the container from
 * ServiceResolver6.resolveScope.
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

/**
 * Kotlin Function0; each invoke repeats the lookup and creates a new ContainerWrapper around the
 * cached or newly made session.
 */
public final class SingleDependencyFactory extends Lambda implements Function0 {
    public final DiContainerHolder container;

    public SingleDependencyFactory(DiContainerHolder diContainerHolder) {
        super(0);
        this.container = diContainerHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ContainerWrapper invoke() {
        try {
            Object obj;
            DiContainerHolder diContainerHolder = this.container;
            // Logs the requested class with the DI CONTAINER tag before searching.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(AuthSession2.class), "DI CONTAINER", null, 12);
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer store = DiContainerHolder.getStore(diContainerHolder);
                // Returns the first AuthSession2 in list order; an empty list leaves obj null.
                Iterator it = ServiceContainer.getInstances(store).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (obj instanceof AuthSession2) {
                        break;
                    }
                }
                if (obj == null) {
                    // Factory lookup keyed by the KClass of AuthSession2, used only after the scan
                    // found nothing.
                    Function0 function0 = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(AuthSession2.class));
                    if (function0 != null) {
                        obj = function0.invoke();
                        if (obj != null) {
                            // Caching the result means later scans of this store return it without
                            // running the factory again.
                            ServiceContainer.getInstances(store).add(obj);
                        }
                    }
                    if (obj == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthSession2.class).getQualifiedName()));
                    }
                }
                // A factory result of another type is treated as missing, although it was already
                // cached above.
                if (!(obj instanceof AuthSession2)) {
                    obj = null;
                }
                AuthSession2 authSession = (AuthSession2) obj;
                if (authSession == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthSession2.class).getQualifiedName()));
                }
                obj = authSession;
            } catch (Throwable th) {
                ResultCompanion companion2 = ResultValue.Companion;
                obj = new Failure(th);
            }
            if (ResultValue.exceptionOrNull(obj) != null) {
                // Fallback search on the resolveScope container, called with the holder as both
                // arguments.
                ServiceContainer resolveScope = ServiceResolver6.resolveScope(diContainerHolder, diContainerHolder);
                Iterator it2 = ServiceContainer.getInstances(resolveScope).iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it2.next();
                    if (obj instanceof AuthSession2) {
                        break;
                    }
                }
                if (obj == null) {
                    Function0 function0 = (Function0) ServiceContainer.getFactories(resolveScope).get(Reflection.getOrCreateKotlinClass(AuthSession2.class));
                    if (function0 != null) {
                        obj = function0.invoke();
                        if (obj != null) {
                            ServiceContainer.getInstances(resolveScope).add(obj);
                        }
                    }
                    if (obj == null) {
                        // This exception is not caught here and leaves invoke through the outer
                        // catch.
                        throw new ResolutionException(ClassNameHelper.getClassName(AuthSession2.class));
                    }
                }
                if (!(obj instanceof AuthSession2)) {
                    obj = null;
                }
                AuthSession2 authSession2 = (AuthSession2) obj;
                if (authSession2 == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AuthSession2.class));
                }
                obj = authSession2;
            } else {
                // obj holds a plain session on this branch, so nothing is thrown.
                ResultKt.throwOnFailure(obj);
            }
            return new ContainerWrapper((AuthSession2) obj);
        } catch (Throwable undeclared) {
            // Rethrows the original throwable without wrapping it.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets any throwable pass through undeclared; this method never returns.
        throw (T) thrown;
    }
}
