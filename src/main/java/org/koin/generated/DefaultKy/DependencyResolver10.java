/*
 * Resolves an AuthResultReporter from the DiContainerHolder returned by
 * ContainerProvider.getAuthResultReporter and returns it. The shared INSTANCE captures no state,
 * so each invoke fetches the container anew. The lookup first scans the container store for a
 * cached reporter; when none is found, it runs the registered factory and caches the result. On
 * any failure it repeats that search against the scope from ServiceResolver6.resolveScope, and
 * errors from that fallback leave invoke unchanged.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.ReflectionFactory;
import unnamed.CommonUtils;
import kotlin.Result.Failure;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import unnamed.ResultCompanion;
import kotlin.ResultKt;
import unnamed.ResultValue;

public final class DependencyResolver10 extends Lambda implements Function0 {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final DependencyResolver10 INSTANCE = new DependencyResolver10();

    public DependencyResolver10() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            DiContainerHolder start = DiContainerHolder.DEFAULT;
            // The container is fetched on each invoke rather than captured, so the next call sees
            // whatever getAuthResultReporter returns at that time.
            DiContainerHolder container = ContainerProvider.getAuthResultReporter();
            KClass requested = Reflection.getOrCreateKotlinClass(AuthResultReporter.class);
            Object absent = null;
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
                    requested, "DI CONTAINER", null, 12);
            Object store;
            // Look in the container's store first; on failure fall back to the scope resolver.
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer instance = DiContainerHolder.getStore(container);
                Iterator iterator = ServiceContainer.getInstances(instance).iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!(found instanceof AuthResultReporter));
                // Example: with no cached reporter and a registered factory, the first invoke
                // creates and appends one; later invokes find it during the scan and skip the
                // factory.
                if (found == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(instance);
                    Function0 creator = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AuthResultReporter.class));
                    // A missing factory or a null result both raise ResolutionException with the
                    // describeMissing text; the catch below turns it into a Failure.
                    if (creator == null || (found = creator.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthResultReporter.class).getQualifiedName()));
                    }
                    ServiceContainer.getInstances(instance).add(found);
                }
                store = (AuthResultReporter) (!(found instanceof AuthResultReporter) ? null : found);
                if (store == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthResultReporter.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                store = new Failure(e);
            }
            // Only a recorded exception triggers the scope lookup, and that exception is discarded
            // in favour of the fallback's own result.
            if (ResultValue.exceptionOrNull(store) != null) {
                ServiceContainer instance = ServiceResolver6.resolveScope(container, container);
                Iterator iterator = ServiceContainer.getInstances(instance).iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!(found instanceof AuthResultReporter));
                if (found == null) {
                    Function0 creator = (Function0) ServiceContainer.getFactories(instance).get(Reflection.getOrCreateKotlinClass(AuthResultReporter.class));
                    if (creator == null || (found = creator.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(AuthResultReporter.class));
                    }
                    ServiceContainer.getInstances(instance).add(found);
                }
                store = (AuthResultReporter) (found instanceof AuthResultReporter ? found : absent);
                if (store == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AuthResultReporter.class));
                }
                // The fallback returns directly, so the throwOnFailure step below runs only after
                // a first-stage success.
                return store;
            }
            ResultKt.throwOnFailure(store);
            return store;
        } catch (Throwable thrown) {
            // Rethrows unchanged, so a ResolutionException from the fallback reaches the caller as
            // is.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
