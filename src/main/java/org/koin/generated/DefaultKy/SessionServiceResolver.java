/*
 * Zero-argument function that returns an AuthResultReporter from the service container, creating
 * and caching one through a registered factory when none is stored. It logs the request, then
 * searches the scope from DiContainerHolder.scopeOf. If that search throws for any reason, the
 * search is repeated in the scope from ServiceResolver6.resolveScope. A factory-built object is
 * added to the scope's instance list, so later lookups in that scope reuse it. Failures in the
 * fallback search propagate unchanged.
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

public final class SessionServiceResolver extends Lambda implements Function0 {
    /**
     * Stateless, so this one instance is shared by all callers.
     */
    public static final SessionServiceResolver instance = new SessionServiceResolver();

    public SessionServiceResolver() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            DiContainerHolder holder = DiContainerHolder.INSTANCE;
            DiContainerHolder containerHolder = ContainerProvider.getContainer();
            KClass kClass = Reflection.getOrCreateKotlinClass(AuthResultReporter.class);
            Object none = null;
            // Logs the requested class under the "DI CONTAINER" tag before any scope is searched.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", kClass, "DI CONTAINER", null, 12);
            Object resolved;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer container = DiContainerHolder.scopeOf(containerHolder);
                // The first stored instance that is an AuthResultReporter is returned; with
                // several matches, list order decides.
                Iterator iterator = ServiceContainer.getInstances(container).iterator();
                Object result;
                do {
                    if (!iterator.hasNext()) {
                        result = null;
                        break;
                    }
                    result = iterator.next();
                } while (!(result instanceof AuthResultReporter));
                // With no stored instance, the factory registered under the AuthResultReporter
                // class is called. A missing factory or a null result ends in ResolutionException.
                if (result == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(container);
                    Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AuthResultReporter.class));
                    if (factory == null || (result = factory.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthResultReporter.class).getQualifiedName()));
                    }
                    // Caching the created object lets the next call find it in the scan rather
                    // than invoke the factory again.
                    ServiceContainer.getInstances(container).add(result);
                }
                // If the factory produced some other type, this yields null and the check below
                // throws ResolutionException.
                resolved = (AuthResultReporter) (!(result instanceof AuthResultReporter) ? null : result);
                if (resolved == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthResultReporter.class).getQualifiedName()));
                }
            } catch (Throwable th) {
                ResultCompanion companion = ResultValue.Companion;
                // Any throwable from the primary scope, including ResolutionException, is captured
                // as a Failure instead of propagating, so the fallback scope can be tried.
                resolved = new Failure(th);
            }
            // Only a failed primary lookup reaches this branch. Errors in it are not caught here
            // and leave through the outer handler.
            if (ResultValue.exceptionOrNull(resolved) != null) {
                ServiceContainer container2 = ServiceResolver6.resolveScope(containerHolder, containerHolder);
                Iterator iterator = ServiceContainer.getInstances(container2).iterator();
                Object result;
                do {
                    if (!iterator.hasNext()) {
                        result = null;
                        break;
                    }
                    result = iterator.next();
                } while (!(result instanceof AuthResultReporter));
                if (result == null) {
                    Function0 factory = (Function0) ServiceContainer.getFactories(container2).get(Reflection.getOrCreateKotlinClass(AuthResultReporter.class));
                    if (factory == null || (result = factory.invoke()) == null) {
                        // Unlike the primary path, the message here comes from ClassNameHelper
                        // rather than describeMissing.
                        throw new ResolutionException(ClassNameHelper.getClassName(AuthResultReporter.class));
                    }
                    ServiceContainer.getInstances(container2).add(result);
                }
                resolved = (AuthResultReporter) (result instanceof AuthResultReporter ? result : none);
                if (resolved == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AuthResultReporter.class));
                }
                return resolved;
            }
            // Reached only after success, so this does not throw and the resolved instance is
            // returned.
            ResultKt.throwOnFailure(resolved);
            return resolved;
        } catch (Throwable thrown) {
            // Rethrows the original throwable without wrapping, even when it is a checked
            // exception.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
