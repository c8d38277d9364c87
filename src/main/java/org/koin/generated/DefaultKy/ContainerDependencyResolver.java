/*
 * Resolves an AppTokenHolder from the dependency container, lets that holder's trust-manager
 * holder fill a new ResolvedInstance, and returns it. It logs the request, then searches the
 * store's instance list and factory map. Any throwable from that search becomes a Result failure,
 * and a failure runs the same search on the scope from ServiceResolver6.resolveScope. A holder
 * built by a factory is appended to that scope's instance list, so later searches find it without
 * calling the factory again.
 */
package org.koin.generated.DefaultKy;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import unnamed.ResolvedInstance;
import unnamed.ResultCompanion;
import kotlin.ResultKt;
import unnamed.ResultValue;

public final class ContainerDependencyResolver extends Lambda implements Function0 {
    public final DiContainerHolder container;

    public ContainerDependencyResolver(DiContainerHolder container) {
        super(0);
        this.container = container;
    }

    @Override
    public final ResolvedInstance invoke() {
        try {
            ResolvedInstance resolved = new ResolvedInstance();
            DiContainerHolder container = this.container;
            KClass classRef = Reflection.getOrCreateKotlinClass(AppTokenHolder.class);

            String tag = "DI CONTAINER";
            String message = "Запрошена зависимость с добавлением в контейнер - ";
            // The log entry is written on every call before any lookup, so a resolution that later
            // fails still leaves it.
            CommonUtils.logError(message, classRef, tag, null, 12);

            Object tokenHolder;

            try {
                ResultCompanion companion = ResultValue.Companion;
                ServiceContainer scope = DiContainerHolder.getStore(container);
                List instances = ServiceContainer.getInstances(scope);

                tokenHolder = null;
                var instance = instances.iterator();

                // The first AppTokenHolder in list order wins. Once tokenHolder is set, the null
                // check is skipped and the instanceof test breaks the loop. Elements of other
                // types are skipped. An exhausted iterator leaves tokenHolder null, which moves on
                // to the factory lookup.
                while (true) {
                    if (instance.hasNext()) {
                        var element = instance.next();
                        if (!(element instanceof AppTokenHolder)) {
                            continue;
                        }

                        tokenHolder = element;
                    }

                    if (tokenHolder == null) {
                        LinkedHashMap factories = ServiceContainer.getFactories(scope);
                        KClass key = Reflection.getOrCreateKotlinClass(AppTokenHolder.class);
                        var factory = (Function0) factories.get(key);
                        // A factory is looked up by the KClass key. A missing factory or a null
                        // result throws ResolutionException, which the catch below turns into a
                        // failure and does not let escape.
                        if (factory == null || (tokenHolder = factory.invoke()) == null) {
                            String className = ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AppTokenHolder.class).getQualifiedName());
                            throw new ResolutionException(className);
                        } else {
                            List listToAdd = ServiceContainer.getInstances(scope);
                            // Caching the built holder means the factory runs at most once per
                            // scope for as long as it stays in the list.
                            listToAdd.add(tokenHolder);
                        }
                    }

                    if (tokenHolder instanceof AppTokenHolder) {
                        break;
                    }

                    // Reached only when a factory returned something that is not an
                    // AppTokenHolder. Clearing it makes the check below throw.
                    tokenHolder = null;
                    break;
                }

                if (tokenHolder == null) {
                    String className = ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AppTokenHolder.class).getQualifiedName());
                    throw new ResolutionException(className);
                }
            } catch (Throwable error1) {
                ResultCompanion companion1 = ResultValue.Companion;
                tokenHolder = new Failure(error1);
            }

            // On success, throwOnFailure leaves the found holder untouched. Only a failure
            // switches to the fallback scope.
            if (ResultValue.exceptionOrNull(tokenHolder) != null) {
                // Runs the same first-match, factory and cache steps on the fallback scope. Errors
                // here are not caught locally, so a ResolutionException naming the class through
                // ClassNameHelper propagates to the caller.
                ServiceContainer scope = ServiceResolver6.resolveScope(container, container);
                List instances = ServiceContainer.getInstances(scope);
                var result = (Object) null;
                var iterator = instances.iterator();

                while (true) {
                    if (iterator.hasNext()) {
                        var element = iterator.next();
                        if (!(element instanceof AppTokenHolder)) {
                            continue;
                        }

                        result = element;
                    }

                    if (result == null) {
                        var factories = ServiceContainer.getFactories(scope);
                        KClass key = Reflection.getOrCreateKotlinClass(AppTokenHolder.class);
                        Function0 factory = (Function0) factories.get(key);
                        if (factory == null || (result = factory.invoke()) == null) {
                            String className = ClassNameHelper.getClassName(AppTokenHolder.class);
                            throw new ResolutionException(className);
                        }

                        List listToAdd = ServiceContainer.getInstances(scope);
                        listToAdd.add(result);
                    }

                    // A factory product of another type becomes null here and then fails the null
                    // check just below.
                    if (!(result instanceof AppTokenHolder)) {
                        result = null;
                    }

                    tokenHolder = (AppTokenHolder) result;
                    if (tokenHolder == null) {
                        String className = ClassNameHelper.getClassName(AppTokenHolder.class);
                        throw new ResolutionException(className);
                    }
                    break;
                }
            } else {
                ResultKt.throwOnFailure(tokenHolder);
            }

            // The holder must also implement TrustManagerProvider, or this cast throws
            // ClassCastException. The holder it returns is then invoked with the new instance,
            // which fills it.
            var tokenHolderInstance = (TrustManagerProvider) (AppTokenHolder) tokenHolder;
            var trustManagerHolder = tokenHolderInstance.getTrustManagerHolder();
            trustManagerHolder.invoke(resolved);

            return resolved;
        } catch (Throwable error) {
            // Any throwable is rethrown as is, without wrapping.
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
