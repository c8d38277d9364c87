/*
 * Resolves an AuthSession2 from the container held by DiContainerHolder and wraps it in a new
 * ElkDataHandler. The lookup first scans the container's live instances for an AuthSession2. If
 * none is there, it calls the factory registered for that class and caches the result in the
 * instances list. Any failure in this first attempt is captured as a Result failure, and the same
 * search then runs against the scope from ContainerScopes.resolveScope. If the second search also
 * fails, a ResolutionException escapes unchecked.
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

public final class ContainerResolver7 extends Lambda implements Function0 {
    /**
     * This holder supplies both the container searched first and, passed twice to resolveScope,
     * the fallback scope.
     */
    public final DiContainerHolder container;

    public ContainerResolver7(DiContainerHolder container) {
        super(0);
        this.container = container;
    }

    @Override
    public final ElkDataHandler invoke() {
        try {
            DiContainerHolder container = this.container;
            KClass kClass = Reflection.getOrCreateKotlinClass(AuthSession2.class);
            Object fallback = null;
            // Logs the requested KClass under the DI CONTAINER tag on every call, whether or not
            // resolution later succeeds.
            CommonUtils.log("\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
                    kClass, "DI CONTAINER", null, 12);
            Object result;
            try {
                ResultCompanion companion = ResultValue.Companion;
                DiContainer scope = DiContainerHolder.getContainer(container);
                Iterator iterator = DiContainer.getInstances(scope).iterator();
                Object candidate;
                // The scan stops at the first AuthSession2. When the list holds none, candidate is
                // reset to null so that the factory path runs. Example: instances [A, session s,
                // session t] yield s.
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!(candidate instanceof AuthSession2));
                if (candidate == null) {
                    LinkedHashMap factories = DiContainer.getFactories(scope);
                    Function0 function = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AuthSession2.class));
                    // A missing factory and a factory that returns null are handled the same way.
                    // Both throw a ResolutionException, which the catch below turns into a failed
                    // Result.
                    if (function == null || (candidate = function.invoke()) == null) {
                        throw new ResolutionException(
                                DiContainer.notFoundMessage(Reflection.getOrCreateKotlinClass(AuthSession2.class).getQualifiedName()));
                    }
                    // Caching the factory result lets later scans of this container find it
                    // instead of calling the factory again.
                    DiContainer.getInstances(scope).add(candidate);
                }
                result = (AuthSession2) (!(candidate instanceof AuthSession2) ? null : candidate);
                if (result == null) {
                    throw new ResolutionException(
                            DiContainer.notFoundMessage(Reflection.getOrCreateKotlinClass(AuthSession2.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                // Catches every throwable, including errors raised inside the factory, so the
                // fallback search runs after any kind of failure.
                result = new Failure(e);
            }
            if (ResultValue.exceptionOrNull(result) != null) {
                // Not found in the container: resolve from the scope instead.
                DiContainer scope = ContainerScopes.resolveScope(container, container);
                Iterator iterator = DiContainer.getInstances(scope).iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!(candidate instanceof AuthSession2));
                if (candidate == null) {
                    Function0 function = (Function0) DiContainer.getFactories(scope)
                            .get(Reflection.getOrCreateKotlinClass(AuthSession2.class));
                    if (function == null || (candidate = function.invoke()) == null) {
                        // Unlike the first attempt, this throw is not captured as a Result. It
                        // leaves through the outer catch to the caller.
                        throw new ResolutionException(DependencyMessages.notFound(AuthSession2.class));
                    }
                    DiContainer.getInstances(scope).add(candidate);
                }
                result = (AuthSession2) (candidate instanceof AuthSession2 ? candidate : fallback);
                if (result == null) {
                    throw new ResolutionException(DependencyMessages.notFound(AuthSession2.class));
                }
            } else {
                // Only reached when the first search succeeded, so result holds the session and
                // this call does not throw.
                ResultKt.throwOnFailure(result);
            }
            AuthSession2 session = (AuthSession2) result;
            return new ElkDataHandler(session);
        } catch (Throwable undeclared) {
            // Checked and unchecked throwables alike leave this method unchanged.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
