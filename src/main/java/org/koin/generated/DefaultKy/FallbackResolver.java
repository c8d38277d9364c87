/*
 * Resolves the AuthSession2 dependency from the DI container and returns it. It makes a primary
 * attempt on DiContainerHolder.getStore and, only if that attempt throws, a fallback attempt on
 * the store from ServiceResolver6.resolveScope. Both attempts scan the cached instances for the
 * first AuthSession2 and otherwise call the factory registered for its KClass, caching what that
 * factory returns. A primary error is captured as a Failure and discarded once the fallback runs.
 * Fallback errors and logging errors go straight to the caller.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;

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

public final class FallbackResolver extends Lambda implements Function0 {
    public static final FallbackResolver instance = new FallbackResolver();

    public FallbackResolver() {
        super(0);
    }

    @Override
    public final Object invoke() {
        try {
            DiContainerHolder holder = DiContainerHolder.INSTANCE;
            DiContainerHolder resolver = ContainerProvider.getContainer();
            KClass kClass = Reflection.getOrCreateKotlinClass(AuthSession2.class);
            // The request is logged with the tag "DI CONTAINER" first. An exception from logging
            // escapes to the outer catch, and no lookup happens.
            CommonUtils.logConcat("Запрошена зависимость с добавлением в контейнер - ", kClass, "DI CONTAINER", null, 12);
            Object context = null;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer store = DiContainerHolder.getStore(resolver);
                Object value = null;
                // Scans the cached instances in order and keeps the first AuthSession2, so an
                // earlier cached session shadows any later one.
                Iterator iterator = ServiceContainer.getInstances(store).iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    Object current2 = iterator.next();
                    if (current2 instanceof AuthSession2) {
                        value = current2;
                        break;
                    }
                }
                if (value == null) {
                    // Nothing is cached, so the factory keyed by the AuthSession2 KClass is tried.
                    // A null factory or a null result raises a ResolutionException built by
                    // describeMissing.
                    Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(AuthSession2.class));
                    if (factory == null || (value = factory.invoke()) == null) {
                        KClass kClassB = Reflection.getOrCreateKotlinClass(AuthSession2.class);
                        throw new ResolutionException(ServiceContainer.describeMissing(kClassB.getQualifiedName()));
                    }
                    // Adding the new session to the cache makes later resolutions return this same
                    // object instead of building another.
                    ServiceContainer.getInstances(store).add(value);
                }
                if (!(value instanceof AuthSession2)) {
                    value = null;
                }
                AuthSession2 serviceT = (AuthSession2) value;
                if (serviceT == null) {
                    KClass kClassB2 = Reflection.getOrCreateKotlinClass(AuthSession2.class);
                    throw new ResolutionException(ServiceContainer.describeMissing(kClassB2.getQualifiedName()));
                }
                context = serviceT;
            } catch (Throwable th) {
                Throwable exception = th;
                ResultCompanion companion2 = ResultValue.Companion;
                context = new Failure(exception);
            }
            Throwable exception2 = ResultValue.exceptionOrNull(context);
            if (exception2 != null) {
                // The fallback repeats the lookup on the scope store. Its ResolutionException uses
                // the ClassNameHelper name and is thrown without being caught here.
                ServiceContainer store2 = ServiceResolver6.resolveScope(resolver, resolver);
                Object value2 = null;
                Iterator iterator2 = ServiceContainer.getInstances(store2).iterator();
                while (true) {
                    if (!iterator2.hasNext()) {
                        break;
                    }
                    Object current3 = iterator2.next();
                    if (current3 instanceof AuthSession2) {
                        value2 = current3;
                        break;
                    }
                }
                if (value2 == null) {
                    Function0 factory2 = (Function0) ServiceContainer.getFactories(store2).get(Reflection.getOrCreateKotlinClass(AuthSession2.class));
                    if (factory2 == null || (value2 = factory2.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(AuthSession2.class));
                    }
                    ServiceContainer.getInstances(store2).add(value2);
                }
                if (!(value2 instanceof AuthSession2)) {
                    value2 = null;
                }
                AuthSession2 serviceT2 = (AuthSession2) value2;
                if (serviceT2 == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AuthSession2.class));
                }
                return serviceT2;
            }
            // Here context holds an AuthSession2, so throwOnFailure passes and the session is
            // returned.
            ResultKt.throwOnFailure(context);
            return context;
        } catch (Throwable thrown) {
            // Rethrows the caught throwable itself, so its type and stack trace are kept.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
