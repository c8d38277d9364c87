/*
 * Supplies a new DualBuilder that wraps an AppTokenHolder taken from the DI holder. It first
 * searches the holder's primary container for an existing instance, then tries that type's
 * registered factory. A failure there is captured and the same search runs in the container from
 * FallbackContainers.resolve. Each invoke builds a fresh DualBuilder, while the AppTokenHolder
 * itself stays cached in whichever container produced it.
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

public final class ResolveViewStateLambda extends Lambda implements Function0 {
    /**
     * The holder whose primary store and fallback container are searched each time invoke runs.
     */
    public final DiContainerHolder this$0;

    public ResolveViewStateLambda(DiContainerHolder holder) {
        super(0);
        this.this$0 = holder;
    }

    @Override
    public final DualBuilder invoke() {
        try {
            DiContainerHolder holder = this.this$0;
            KClass kClass = Reflection.getOrCreateKotlinClass(AppTokenHolder.class);
            // Never reassigned, so it stays null; the fallback type check uses it as the no-match
            // value.
            Object absent = null;
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
                    kClass, "DI CONTAINER", null, 12);
            Object tokenHolderResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer services = DiContainerHolder.getStore(holder);
                // Scans for the first instance that is an AppTokenHolder, subclasses included; an
                // empty list leaves candidate null.
                Iterator iterator = ServiceContainer.getInstances(services).iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!(candidate instanceof AppTokenHolder));
                if (candidate == null) {
                    LinkedHashMap map = ServiceContainer.getFactories(services);
                    Function0 factory = (Function0) map.get(Reflection.getOrCreateKotlinClass(AppTokenHolder.class));
                    // A missing factory and a factory that returns null both end in
                    // ResolutionException, and the catch below turns it into a Failure.
                    if (factory == null || (candidate = factory.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AppTokenHolder.class).getQualifiedName()));
                    }
                    // Caching the new instance lets later scans in this container find it without
                    // calling the factory.
                    ServiceContainer.getInstances(services).add(candidate);
                }
                // A factory result of another type becomes null and fails through
                // ResolutionException rather than a ClassCastException.
                tokenHolderResult = (AppTokenHolder) (!(candidate instanceof AppTokenHolder) ? null : candidate);
                if (tokenHolderResult == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AppTokenHolder.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                // Catching Throwable also captures exceptions thrown by the factory, so they lead
                // to the fallback container.
                ResultCompanion companion = ResultValue.Companion;
                tokenHolderResult = new Failure(e);
            }
            // Fall back to the secondary container when the primary one can't supply the dependency
            if (ResultValue.exceptionOrNull(tokenHolderResult) != null) {
                // Errors in this branch are not caught locally. They surface as
                // ResolutionException with the MissingDependencyMessage text.
                ServiceContainer services = FallbackContainers.resolve(holder, holder);
                Iterator iterator = ServiceContainer.getInstances(services).iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!(candidate instanceof AppTokenHolder));
                if (candidate == null) {
                    Function0 factory = (Function0) ServiceContainer.getFactories(services).get(Reflection.getOrCreateKotlinClass(AppTokenHolder.class));
                    if (factory == null || (candidate = factory.invoke()) == null) {
                        throw new ResolutionException(MissingDependencyMessage.of(AppTokenHolder.class));
                    }
                    // The instance is cached in the fallback container, so a later failed primary
                    // lookup finds it there.
                    ServiceContainer.getInstances(services).add(candidate);
                }
                // Because absent is null, a result of another type goes to the ResolutionException
                // below.
                tokenHolderResult = (AppTokenHolder) (candidate instanceof AppTokenHolder ? candidate : absent);
                if (tokenHolderResult == null) {
                    throw new ResolutionException(MissingDependencyMessage.of(AppTokenHolder.class));
                }
            } else {
                // On success the Result is the AppTokenHolder itself, so throwOnFailure does
                // nothing.
                ResultKt.throwOnFailure(tokenHolderResult);
            }
            AppTokenHolder appTokenHolder = (AppTokenHolder) tokenHolderResult;
            // A new DualBuilder is made on every invoke, even when the AppTokenHolder came from
            // the cache.
            return new DualBuilder(appTokenHolder);
        } catch (Throwable thrown) {
            // Rethrows unchanged, so callers see the original ResolutionException or factory
            // exception.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the throwable is rethrown whatever its type, checked ones included.
        throw (T) thrown;
    }
}
