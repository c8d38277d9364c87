/*
 * Zero-argument function that returns an ActionHandler2 from the service container, creating and
 * caching one through a registered factory when none is stored. After logging the request it
 * searches the scope from DiContainerHolder.scopeOf. If that search throws for any reason, the
 * same search is repeated in the scope from ServiceResolver6.resolveScope. A factory-built object
 * is appended to the scope's instance list, so later lookups there find it without calling the
 * factory. Errors from the fallback search reach the caller unchanged.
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

public final class ConfigServiceResolver extends Lambda implements Function0 {
    /**
     * Holds no state, so this single instance can be shared by every caller.
     */
    public static final ConfigServiceResolver instance = new ConfigServiceResolver();

    public ConfigServiceResolver() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            DiContainerHolder holder = DiContainerHolder.INSTANCE;
            DiContainerHolder container = ContainerProvider.getContainer();
            KClass kClass = Reflection.getOrCreateKotlinClass(ActionHandler2.class);
            Object none = null;
            // The requested class is logged under the "DI CONTAINER" tag before either scope is
            // searched.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", kClass, "DI CONTAINER", null, 12);
            Object resolved;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer container1 = DiContainerHolder.scopeOf(container);
                // The first stored instance that is an ActionHandler2 wins; when several match,
                // list order decides.
                Iterator iterator = ServiceContainer.getInstances(container1).iterator();
                Object result;
                do {
                    if (!iterator.hasNext()) {
                        result = null;
                        break;
                    }
                    result = iterator.next();
                } while (!(result instanceof ActionHandler2));
                // Nothing stored yet, so the factory keyed by the ActionHandler2 class is invoked.
                // A missing factory or a null result both end in ResolutionException.
                if (result == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(container1);
                    Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(ActionHandler2.class));
                    if (factory == null || (result = factory.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ActionHandler2.class).getQualifiedName()));
                    }
                    // Storing the new object means the next call finds it in the scan instead of
                    // running the factory again.
                    ServiceContainer.getInstances(container1).add(result);
                }
                // A factory result of some other type becomes null here and is then rejected with
                // ResolutionException.
                resolved = (ActionHandler2) (!(result instanceof ActionHandler2) ? null : result);
                if (resolved == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ActionHandler2.class).getQualifiedName()));
                }
            } catch (Throwable th) {
                ResultCompanion companion = ResultValue.Companion;
                // Every throwable from the primary scope, including the ResolutionExceptions
                // above, is kept as a Failure so the fallback can run.
                resolved = new Failure(th);
            }
            // Only a failed primary lookup reaches the fallback scope. Nothing there is caught
            // locally, so its errors leave through the outer handler.
            if (ResultValue.exceptionOrNull(resolved) != null) {
                ServiceContainer container1 = ServiceResolver6.resolveScope(container, container);
                Iterator iterator = ServiceContainer.getInstances(container1).iterator();
                Object result;
                do {
                    if (!iterator.hasNext()) {
                        result = null;
                        break;
                    }
                    result = iterator.next();
                } while (!(result instanceof ActionHandler2));
                if (result == null) {
                    Function0 factory = (Function0) ServiceContainer.getFactories(container1).get(Reflection.getOrCreateKotlinClass(ActionHandler2.class));
                    if (factory == null || (result = factory.invoke()) == null) {
                        // The fallback names the missing type through ClassNameHelper instead of
                        // describeMissing, so its message differs from the primary path's.
                        throw new ResolutionException(ClassNameHelper.getClassName(ActionHandler2.class));
                    }
                    ServiceContainer.getInstances(container1).add(result);
                }
                resolved = (ActionHandler2) (result instanceof ActionHandler2 ? result : none);
                if (resolved == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(ActionHandler2.class));
                }
                return resolved;
            }
            // Only a successful result reaches here, so this call does not throw and the instance
            // is returned.
            ResultKt.throwOnFailure(resolved);
            return resolved;
        } catch (Throwable thrown) {
            // The throwable is rethrown as is, so a checked exception reaches the caller without
            // wrapping.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
