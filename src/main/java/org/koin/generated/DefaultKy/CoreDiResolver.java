/*
 * Resolves the ViewModelHolder dependency from the DI container in up to two attempts and returns
 * it. The first attempt searches the store from DiContainerHolder.getStore. If anything in that
 * attempt throws, the error is kept as a Failure, and a second attempt repeats the same lookup on
 * the store given by ServiceResolver6.resolveScope. Each attempt takes the first matching cached
 * instance; otherwise it builds one with the factory registered for the class and caches it. Only
 * a failure in the second attempt, or in the logging before both, reaches the caller.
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

public final class CoreDiResolver extends Lambda implements Function0 {
    public static final CoreDiResolver instance = new CoreDiResolver();

    public CoreDiResolver() {
        super(0);
    }

    @Override
    public final Object invoke() {
        try {
            DiContainerHolder holder = DiContainerHolder.INSTANCE;
            DiContainerHolder resolver = ContainerProvider.getContainer();
            KClass kClass = Reflection.getOrCreateKotlinClass(ViewModelHolder.class);
            // Logs the request under the tag "DI CONTAINER" before any lookup. This call sits
            // outside the inner try, so an exception here skips both attempts.
            CommonUtils.logConcat("Запрошена зависимость с добавлением в контейнер - ", kClass, "DI CONTAINER", null, 12);
            Object result = null;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer store = DiContainerHolder.getStore(resolver);
                Object obj = null;
                // Linear scan of the cached instances: the first one that is a ViewModelHolder
                // wins, so when there are duplicates the earliest cached entry is returned.
                Iterator iterator = ServiceContainer.getInstances(store).iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    Object current = iterator.next();
                    if (current instanceof ViewModelHolder) {
                        obj = current;
                        break;
                    }
                }
                if (obj == null) {
                    // On a cache miss the factory map is looked up by KClass. A missing factory
                    // and a factory that returns null are both reported as a ResolutionException.
                    Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(ViewModelHolder.class));
                    if (factory == null || (obj = factory.invoke()) == null) {
                        KClass kClassB = Reflection.getOrCreateKotlinClass(ViewModelHolder.class);
                        throw new ResolutionException(ServiceContainer.describeMissing(kClassB.getQualifiedName()));
                    }
                    // Caching the new instance means later calls find it in the scan and do not
                    // run the factory again.
                    ServiceContainer.getInstances(store).add(obj);
                }
                if (!(obj instanceof ViewModelHolder)) {
                    obj = null;
                }
                ViewModelHolder serviceT = (ViewModelHolder) obj;
                if (serviceT == null) {
                    KClass kClassB2 = Reflection.getOrCreateKotlinClass(ViewModelHolder.class);
                    throw new ResolutionException(ServiceContainer.describeMissing(kClassB2.getQualifiedName()));
                }
                result = serviceT;
            } catch (Throwable th) {
                Throwable exception = th;
                ResultCompanion companion2 = ResultValue.Companion;
                result = new Failure(exception);
            }
            Throwable exception2 = ResultValue.exceptionOrNull(result);
            if (exception2 != null) {
                // Fallback lookup on the resolved scope. Errors here are not caught locally, and
                // the error from the first attempt is dropped.
                ServiceContainer store2 = ServiceResolver6.resolveScope(resolver, resolver);
                Object obj2 = null;
                Iterator iterator2 = ServiceContainer.getInstances(store2).iterator();
                while (true) {
                    if (!iterator2.hasNext()) {
                        break;
                    }
                    Object current2 = iterator2.next();
                    if (current2 instanceof ViewModelHolder) {
                        obj2 = current2;
                        break;
                    }
                }
                if (obj2 == null) {
                    Function0 factory2 = (Function0) ServiceContainer.getFactories(store2).get(Reflection.getOrCreateKotlinClass(ViewModelHolder.class));
                    if (factory2 == null || (obj2 = factory2.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(ViewModelHolder.class));
                    }
                    ServiceContainer.getInstances(store2).add(obj2);
                }
                if (!(obj2 instanceof ViewModelHolder)) {
                    obj2 = null;
                }
                ViewModelHolder serviceT2 = (ViewModelHolder) obj2;
                if (serviceT2 == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(ViewModelHolder.class));
                }
                return serviceT2;
            }
            // On this path result holds the instance, so throwOnFailure does nothing and the
            // instance is returned.
            ResultKt.throwOnFailure(result);
            return result;
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, without wrapping it in another exception.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
