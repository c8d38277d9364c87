/*
 * Supplies the ElkScreenManager from the DI container, creating and caching it on first use. It
 * scans the store's instances for an ElkScreenManager, and if none is there it runs the factory
 * registered for that class and adds the product to the instances so later calls find it. Any
 * throwable from that attempt is wrapped in a Failure and triggers a second, identical search in
 * the store returned by ServiceResolver6.resolveStore; a failure there escapes to the caller.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.ResultKt;
import kotlin.jvm.internal.Lambda;
import unnamed.ResultCompanion;
import kotlin.Result.Failure;
import kotlin.reflect.KClass;
import unnamed.ResultValue;
public final class ServiceResolver2 extends Lambda implements Function0 {
    /**
     * Shared singleton; it holds no state of its own, since every lookup goes through the
     * container.
     */
    public static final ServiceResolver2 INSTANCE = new ServiceResolver2();

    public ServiceResolver2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        try {
            DiContainerHolder holder = DiContainerHolder.INSTANCE;
            DiContainerHolder container = ContainerProvider.getContainer();
            KClass requestedClass = Reflection.getOrCreateKotlinClass(ElkScreenManager.class);
            Object fallback = null;
            // The request is logged on every call, before any lookup.
            CommonUtils.log("Запрошена зависимость с добавлением в контейнер - ",
                    requestedClass, "DI CONTAINER", null, 12);
            Object obj;
            try {
                ResultCompanion resultCompanion = ResultValue.Companion;
                ServiceContainer store = DiContainerHolder.getStore(container);
                Iterator it = ServiceContainer.getInstances(store).iterator();
                Object candidate;
                do {
                    if (!it.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = it.next();
                } while (!(candidate instanceof ElkScreenManager));
                if (candidate == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(store);
                    Function0 function0 = (Function0) factories.get(Reflection.getOrCreateKotlinClass(ElkScreenManager.class));
                    // A missing factory and one that returns null both end in ResolutionException,
                    // which the catch below turns into a Failure.
                    if (function0 == null || (candidate = function0.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.missingDependencyMessage(Reflection.getOrCreateKotlinClass(ElkScreenManager.class).getQualifiedName()));
                    }
                    // Caching the new instance means the factory runs again only if the instance
                    // leaves the list.
                    ServiceContainer.getInstances(store).add(candidate);
                }
                // A factory that returns some other type still gets added above but then fails
                // this check.
                obj = (ElkScreenManager) (!(candidate instanceof ElkScreenManager) ? null : candidate);
                if (obj == null) {
                    throw new ResolutionException(ServiceContainer.missingDependencyMessage(Reflection.getOrCreateKotlinClass(ElkScreenManager.class).getQualifiedName()));
                }
            } catch (Throwable th) {
                ResultCompanion resultCompanion2 = ResultValue.Companion;
                obj = new Failure(th);
            }
            // Unlike the first attempt, errors here are not caught, so they leave through the
            // outer catch.
            if (ResultValue.exceptionOrNull(obj) != null) {
                // Повторный поиск в хранилище, полученном для контейнера
                ServiceContainer store = ServiceResolver6.resolveStore(container, container);
                Iterator it = ServiceContainer.getInstances(store).iterator();
                Object candidate;
                do {
                    if (!it.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = it.next();
                } while (!(candidate instanceof ElkScreenManager));
                if (candidate == null) {
                    Function0 function0 = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(ElkScreenManager.class));
                    if (function0 == null || (candidate = function0.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(ElkScreenManager.class));
                    }
                    ServiceContainer.getInstances(store).add(candidate);
                }
                obj = (ElkScreenManager) (candidate instanceof ElkScreenManager ? candidate : fallback);
                if (obj == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(ElkScreenManager.class));
                }
                return obj;
            }
            // At this point obj is not a Failure, so this call does not throw.
            ResultKt.throwOnFailure(obj);
            return obj;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws the given throwable unchanged, checked or not, through an unchecked cast to T; the
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
