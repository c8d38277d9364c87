/*
 * Resolves an AuthSession2 and wraps it in a new ModelHolder. After logging the request, it looks
 * in the store of the DiContainerHolder and reuses an existing instance, or else runs the factory
 * registered for the class and caches its product. Any throwable from that attempt is kept as a
 * Result failure, and the same lookup is then retried on the container from
 * ServiceResolver6.resolveScope, where a failure propagates. Every throwable finally leaves invoke
 * unchanged through sneakyThrow.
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
import unnamed.ResultCompanion;
import kotlin.ResultKt;
import unnamed.ResultValue;

public final class DependencyLookup2 extends Lambda implements Function0 {
    /**
     * Holder whose store is searched first; it is also passed, twice, to resolveScope for the
     * fallback.
     */
    public final DiContainerHolder scopeHolder;

    public DependencyLookup2(DiContainerHolder diContainerHolder) {
        super(0);
        this.scopeHolder = diContainerHolder;
    }

    @Override
    public final ModelHolder invoke() {
        try {
            DiContainerHolder diContainerHolder = this.scopeHolder;
            KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(AuthSession2.class);
            CommonUtils.log$default("Запрошена зависимость с добавлением в контейнер - ", orCreateKotlinClass, "DI CONTAINER", null, 12);
            Object result;
            try {
                ResultCompanion resultCompanion = ResultValue.Companion;
                ServiceContainer store = DiContainerHolder.getStore(diContainerHolder);
                // Takes the first instance in iteration order that is an AuthSession2; obj ends as
                // null when none matches.
                Iterator it = ServiceContainer.getInstances(store).iterator();
                Object obj;
                do {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                } while (!(obj instanceof AuthSession2));
                if (obj == null) {
                    // Only reached when no instance is cached. A missing factory and a factory
                    // returning null both raise ResolutionException with describeMissing's
                    // message.
                    LinkedHashMap factories = ServiceContainer.getFactories(store);
                    Function0 function0 = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AuthSession2.class));
                    if (function0 == null || (obj = function0.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthSession2.class).getQualifiedName()));
                    }
                    // Caching the product lets the next lookup find it in the scan, so the factory
                    // is not called again.
                    ServiceContainer.getInstances(store).add(obj);
                }
                // A factory may return any type, so the value is checked before it becomes the
                // result, and a mismatch is treated as missing.
                result = !(obj instanceof AuthSession2) ? null : obj;
                if (result == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthSession2.class).getQualifiedName()));
                }
            } catch (Throwable th) {
                ResultCompanion resultCompanion2 = ResultValue.Companion;
                result = new Failure(th);
            }
            if (ResultValue.exceptionOrNull(result) != null) {
                // fall back to the scope resolved from the holder
                ServiceContainer resolveScope = ServiceResolver6.resolveScope(diContainerHolder, diContainerHolder);
                Iterator it2 = ServiceContainer.getInstances(resolveScope).iterator();
                Object obj2;
                do {
                    if (!it2.hasNext()) {
                        obj2 = null;
                        break;
                    }
                    obj2 = it2.next();
                } while (!(obj2 instanceof AuthSession2));
                if (obj2 == null) {
                    Function0 function02 = (Function0) ServiceContainer.getFactories(resolveScope).get(Reflection.getOrCreateKotlinClass(AuthSession2.class));
                    if (function02 == null || (obj2 = function02.invoke()) == null) {
                        // In the fallback the message comes from ClassNameHelper instead of
                        // describeMissing.
                        throw new ResolutionException(ClassNameHelper.getClassName(AuthSession2.class));
                    }
                    ServiceContainer.getInstances(resolveScope).add(obj2);
                }
                result = obj2 instanceof AuthSession2 ? obj2 : null;
                if (result == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AuthSession2.class));
                }
            } else {
                // No exception was recorded, so this does not throw, and result already holds the
                // instance from the first store.
                ResultKt.throwOnFailure(result);
            }
            return new ModelHolder((AuthSession2) result);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
