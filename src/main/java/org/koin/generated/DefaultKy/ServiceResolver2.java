package org.koin.generated.DefaultKy;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import unnamed.d79;
import unnamed.e79;
import unnamed.god;
import unnamed.j36;
import unnamed.pg9;
import unnamed.qg9;
import unnamed.ss5;
import unnamed.tg9;

/**
 * Resolves ElkScreenManager from the DI container, creating it through the registered factory and
 * caching it when no instance is stored yet.
 */
public final class ServiceResolver2 extends j36 implements Function0 {
    public static final ServiceResolver2 INSTANCE = new ServiceResolver2();

    public ServiceResolver2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        try {
            DiContainerHolder holder = DiContainerHolder.INSTANCE;
            DiContainerHolder container = ContainerProvider.getContainer();
            ss5 requestedClass = d79.a.b(ElkScreenManager.class);
            Object fallback = null;
            CommonUtils.log("Запрошена зависимость с добавлением в контейнер - ",
                    requestedClass, "DI CONTAINER", null, 12);
            Object obj;
            try {
                pg9 resultCompanion = tg9.b;
                ServiceContainer store = DiContainerHolder.getStore(container);
                // Linear scan that stops at the first stored instance of ElkScreenManager;
                // candidate ends as null when there is none.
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
                    e79 reflectionFactory = d79.a;
                    Function0 function0 = (Function0) factories.get(reflectionFactory.b(ElkScreenManager.class));
                    // Neither a missing factory nor a factory that returns null yields an
                    // instance. The exception is caught below and becomes a failure result instead
                    // of propagating.
                    if (function0 == null || (candidate = function0.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.missingDependencyMessage(reflectionFactory.b(ElkScreenManager.class).x()));
                    }
                    // Caches the created instance so later lookups find it without calling the
                    // factory again.
                    ServiceContainer.getInstances(store).add(candidate);
                }
                obj = (ElkScreenManager) (!(candidate instanceof ElkScreenManager) ? null : candidate);
                if (obj == null) {
                    throw new ResolutionException(ServiceContainer.missingDependencyMessage(d79.a.b(ElkScreenManager.class).x()));
                }
            } catch (Throwable th) {
                pg9 resultCompanion2 = tg9.b;
                obj = new qg9(th);
            }
            // Any failure of the first attempt repeats the same lookup against the store from
            // resolveStore. Errors from this second attempt are not caught and reach the caller.
            if (tg9.a(obj) != null) {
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
                    Function0 function0 = (Function0) ServiceContainer.getFactories(store).get(d79.a.b(ElkScreenManager.class));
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
            // Reached only when the first attempt succeeded, so obj is the resolved instance.
            god.d(obj);
            return obj;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast lets any Throwable, checked ones included, be thrown without declaring
     * it. The RuntimeException return type only lets callers write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
