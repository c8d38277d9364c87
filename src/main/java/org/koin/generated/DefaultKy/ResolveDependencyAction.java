/*
 * Resolves the InjectedService dependency and wraps it in an InjectedServiceHolder. It logs the
 * request, then looks the service up in the holder's store; if that fails for any reason, it
 * repeats the same lookup in the scope store resolved for the holder. Each lookup returns the
 * first cached instance of the type, or else runs the factory registered for the type and caches
 * the result in the instances list, so later calls reuse it.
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

public final class ResolveDependencyAction extends Lambda implements Function0 {
    public final DiContainerHolder $containerHolder;

    public ResolveDependencyAction(DiContainerHolder diContainerHolder) {
        super(0);
        this.$containerHolder = diContainerHolder;
    }

    @Override
    public final InjectedServiceHolder invoke() {
        try {
            DiContainerHolder diContainerHolder = this.$containerHolder;
            KClass kClass = Reflection.getOrCreateKotlinClass(InjectedService.class);
            Object fallback = null;
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", kClass, "DI CONTAINER", null, 12);
            Object result;
            // first try the holder's own store
            try {
                ResultCompanion companion = ResultValue.Companion;
                DependencyStore store = DiContainerHolder.getStore(diContainerHolder);
                Iterator iterator = DependencyStore.getInstances(store).iterator();
                Object instance;
                // Linear scan that stops at the first InjectedService; when the list is exhausted,
                // instance is set to null.
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof InjectedService));
                if (instance == null) {
                    LinkedHashMap factories = DependencyStore.getFactories(store);
                    Function0 provider = (Function0) factories.get(Reflection.getOrCreateKotlinClass(InjectedService.class));
                    // A missing factory and a factory that returns null are treated alike and both
                    // end in a ResolutionException.
                    if (provider == null || (instance = provider.invoke()) == null) {
                        throw new ResolutionException(DependencyStore.missingDependencyMessage(Reflection.getOrCreateKotlinClass(InjectedService.class).getQualifiedName()));
                    }
                    // Caching the created instance lets the next lookup find it in the scan
                    // instead of calling the factory again.
                    DependencyStore.getInstances(store).add(instance);
                }
                result = (InjectedService) (!(instance instanceof InjectedService) ? null : instance);
                if (result == null) {
                    throw new ResolutionException(DependencyStore.missingDependencyMessage(Reflection.getOrCreateKotlinClass(InjectedService.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                // Any throwable, including the ResolutionException above, is captured as a failed
                // result, and that failure selects the fallback path below.
                result = new Failure(e);
            }
            // on failure, resolve from the scope store instead
            if (ResultValue.exceptionOrNull(result) != null) {
                DependencyStore store = ServiceResolver6.resolveScope(diContainerHolder, diContainerHolder);
                Iterator iterator = DependencyStore.getInstances(store).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof InjectedService));
                if (instance == null) {
                    Function0 provider = (Function0) DependencyStore.getFactories(store).get(Reflection.getOrCreateKotlinClass(InjectedService.class));
                    if (provider == null || (instance = provider.invoke()) == null) {
                        // Unlike in the first lookup, failures here are not captured; they
                        // propagate to the outer catch.
                        throw new ResolutionException(DependencyMessages.notFound(InjectedService.class));
                    }
                    DependencyStore.getInstances(store).add(instance);
                }
                result = (InjectedService) (instance instanceof InjectedService ? instance : fallback);
                if (result == null) {
                    throw new ResolutionException(DependencyMessages.notFound(InjectedService.class));
                }
            } else {
                // The result holds a successful value on this branch, so this call does not throw.
                ResultKt.throwOnFailure(result);
            }
            InjectedService service = (InjectedService) result;
            return new InjectedServiceHolder(service);
        } catch (Throwable thrown) {
            // The outer catch only rethrows, so the caller sees the original throwable type rather
            // than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
