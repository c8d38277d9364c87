/*
 * Resolves an ActionHandler2 on demand. It first logs the request, then looks in the default
 * holder's store for an existing instance; if there is none, it builds one from the factory
 * registered for that class and caches it. Any failure in this first attempt is caught and wrapped
 * as a failure result instead of being thrown. When the result holds an exception, the same
 * search-then-factory lookup runs against the container returned by ServiceResolver6.resolveScope.
 * Otherwise the handler from the first attempt is returned.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import unnamed.ClassReferences;
import unnamed.FailureResult2;
import unnamed.KClassRef;
import kotlin.jvm.internal.Lambda;
import unnamed.MainDispatcher;
import unnamed.Messages;
import kotlin.jvm.internal.ReflectionFactory;
import unnamed.ResultFactory;
import kotlin.ResultKt;

public final class ContainerResolveLambda extends Lambda implements Function0 {
    /**
     * The lambda has no fields, so this single shared object serves every caller.
     */
    public static final ContainerResolveLambda INSTANCE = new ContainerResolveLambda();

    public ContainerResolveLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        DiContainerHolder diContainerHolder = DiContainerHolder.INSTANCE;
        DiContainerHolder holder = ContainerProvider.getDefault();
        KClassRef kClass = ClassReferences.factory.kClass(ActionHandler2.class);
        Object none = null;
        // The request is logged on every invocation, before any lookup, even when a cached
        // instance already exists.
        Messages.logError("Запрошена зависимость с добавлением в контейнер - ", kClass, "DI CONTAINER", null, 12);
        Object result;
        try {
            MainDispatcher companion = ResultFactory.Companion;
            ServiceContainer container = DiContainerHolder.getStore(holder);
            // This is a linear scan in which the first ActionHandler2 found wins, so if several
            // are cached only the earliest one added is returned.
            Iterator it = ServiceContainer.getInstances(container).iterator();
            Object obj;
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (obj instanceof ActionHandler2) {
                    break;
                }
            }
            if (obj == null) {
                LinkedHashMap linkedHashMap = ServiceContainer.getFactories(container);
                ReflectionFactory reflectionFactory = ClassReferences.factory;
                Function0 function0 = (Function0) linkedHashMap.get(reflectionFactory.kClass(ActionHandler2.class));
                // A missing factory and a factory that returns null are treated the same way. Both
                // raise ResolutionException, which the catch below turns into a failure result
                // rather than letting it propagate.
                if (function0 == null || (obj = function0.invoke()) == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(reflectionFactory.kClass(ActionHandler2.class).getSimpleName()));
                }
                // Storing the new object in the instance list lets the next call find it in the
                // scan without invoking the factory again.
                ServiceContainer.getInstances(container).add(obj);
            }
            result = (ActionHandler2) (obj instanceof ActionHandler2 ? obj : null);
            if (result == null) {
                throw new ResolutionException(ServiceContainer.describeMissing(ClassReferences.factory.kClass(ActionHandler2.class).getSimpleName()));
            }
        } catch (Throwable th) {
            MainDispatcher companion = ResultFactory.Companion;
            result = new FailureResult2(th);
        }
        // Not found in the default container: fall back to the resolved scope
        if (ResultFactory.exceptionOrNull(result) != null) {
            ServiceContainer scopeContainer = ServiceResolver6.resolveScope(holder, holder);
            Iterator it2 = ServiceContainer.getInstances(scopeContainer).iterator();
            Object obj2;
            while (true) {
                if (!it2.hasNext()) {
                    obj2 = null;
                    break;
                }
                obj2 = it2.next();
                if (obj2 instanceof ActionHandler2) {
                    break;
                }
            }
            if (obj2 == null) {
                Function0 function02 = (Function0) ServiceContainer.getFactories(scopeContainer).get(ClassReferences.factory.kClass(ActionHandler2.class));
                if (function02 == null || (obj2 = function02.invoke()) == null) {
                    // Nothing in the fallback block is caught, so a miss in the scope container
                    // reaches the caller as a ResolutionException.
                    throw new ResolutionException(ClassNameHelper.getClassName(ActionHandler2.class));
                }
                ServiceContainer.getInstances(scopeContainer).add(obj2);
            }
            result = (ActionHandler2) (obj2 instanceof ActionHandler2 ? obj2 : none);
            if (result == null) {
                throw new ResolutionException(ClassNameHelper.getClassName(ActionHandler2.class));
            }
            return result;
        }
        // This is reached only on success, where throwOnFailure does nothing and the resolved
        // handler is returned.
        ResultKt.throwOnFailure(result);
        return result;
    }
}
