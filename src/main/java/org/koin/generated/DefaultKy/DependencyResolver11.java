/*
 * Supplies a LoginResult built around a LoginRedirectState looked up in a DI container. invoke
 * first searches the holder's own store: it takes the first stored instance of that type,
 * otherwise creates one through the factory registered under its Kotlin class and adds it to the
 * store's instances. Any failure there is caught as a Result failure, and the same search is
 * repeated in the container returned by ServiceResolver6.resolveScope; a failure in that second
 * search is thrown to the caller.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import unnamed.ResultCompanion;
import kotlin.ResultKt;
import unnamed.ResultValue;
import kotlin.Result.Failure;
import unnamed.KClassRef;

public final class DependencyResolver11 extends Lambda implements Function0 {
    public final DiContainerHolder container;

    public DependencyResolver11(DiContainerHolder diContainerHolder) {
        super(0);
        this.container = diContainerHolder;
    }

    @Override
    public final LoginResult invoke() {
        try {
            DiContainerHolder diContainerHolder = this.container;
            KClassRef kClassRef = Reflection.getOrCreateKotlinClass(LoginRedirectState.class);
            Object fallback = null;
            // Logs the requested class under the DI CONTAINER tag before any lookup starts.
            CommonUtils.log("\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
                    kClassRef, "DI CONTAINER", null, 12);
            Object obj;
            try {
                ResultCompanion resultCompanion = ResultValue.Companion;
                ServiceContainer serviceContainer = DiContainerHolder.getStore(diContainerHolder);
                Iterator it = ServiceContainer.getInstances(serviceContainer).iterator();
                Object instance;
                // Linear scan: the loop stops at the first element that is a LoginRedirectState;
                // if none matches, instance ends up null.
                do {
                    if (!it.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = it.next();
                } while (!(instance instanceof LoginRedirectState));
                if (instance == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(serviceContainer);
                    Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(LoginRedirectState.class));
                    // Throws when no factory is registered for the class or the factory returns
                    // null; a created instance is added to the instances so a later scan of that
                    // collection finds it instead of invoking the factory again.
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(LoginRedirectState.class).getQualifiedName()));
                    }
                    ServiceContainer.getInstances(serviceContainer).add(instance);
                }
                obj = (LoginRedirectState) (!(instance instanceof LoginRedirectState) ? null : instance);
                if (obj == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(LoginRedirectState.class).getQualifiedName()));
                }
            } catch (Throwable th) {
                // Everything thrown in the first lookup, including ResolutionException and factory
                // errors, becomes a Failure so the scoped lookup below runs instead of the error
                // propagating.
                ResultCompanion resultCompanion2 = ResultValue.Companion;
                obj = new Failure(th);
            }
            // exceptionOrNull is non-null only for the Failure stored above; on success,
            // throwOnFailure in the else branch does nothing and obj already holds the instance.
            if (ResultValue.exceptionOrNull(obj) != null) {
                ServiceContainer scopeContainer = ServiceResolver6.resolveScope(diContainerHolder, diContainerHolder);
                Iterator it2 = ServiceContainer.getInstances(scopeContainer).iterator();
                Object instance2;
                do {
                    if (!it2.hasNext()) {
                        instance2 = null;
                        break;
                    }
                    instance2 = it2.next();
                } while (!(instance2 instanceof LoginRedirectState));
                if (instance2 == null) {
                    Function0 factory2 = (Function0) ServiceContainer.getFactories(scopeContainer).get(Reflection.getOrCreateKotlinClass(LoginRedirectState.class));
                    if (factory2 == null || (instance2 = factory2.invoke()) == null) {
                        // Unlike the first lookup, this error is not caught locally and leaves
                        // through the outer catch.
                        throw new ResolutionException(ClassNameHelper.getClassName(LoginRedirectState.class));
                    }
                    ServiceContainer.getInstances(scopeContainer).add(instance2);
                }
                obj = (LoginRedirectState) (instance2 instanceof LoginRedirectState ? instance2 : fallback);
                if (obj == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(LoginRedirectState.class));
                }
            } else {
                ResultKt.throwOnFailure(obj);
            }
            return new LoginResult((LoginRedirectState) obj);
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    /**
     * Throws any Throwable, checked or not, without declaring it, by casting it to the inferred
     * type parameter; the RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
