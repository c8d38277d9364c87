/*
 * Resolves four dependencies from a DI container holder and bundles them: StorageAccessor,
 * LoginStateHolder, AppScopeHolder and AuthResultReporter are fetched in that order and passed to
 * a new DependencyBundle. Each lookup logs the requested class and searches the cached instances
 * of the container's store for the first object of the wanted type. If none is cached, it calls
 * the factory registered for that class and caches what the factory returns. A failure against the
 * store is captured as a result value and triggers the same search in the registry from
 * ScopeRegistryFactory.resolveScope. A failure there ends invoke with that exception.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import unnamed.FailureResult2;
import kotlin.jvm.internal.Lambda;
import unnamed.MainDispatcher;
import unnamed.Messages;
import unnamed.ResultFactory;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.ResultKt;
/**
 * Kotlin no-argument lambda whose only state is the captured container holder; instances created
 * here are appended to the registries that holder exposes, so later invoke calls find and reuse
 * them.
 */
public final class ContainerResolver5 extends Lambda implements Function0 {
    /**
     * Source of both registries: getStore gives the first-choice registry, and resolveScope
     * receives this same object twice to produce the fallback one.
     */
    public final DiContainerHolder container;

    public ContainerResolver5(DiContainerHolder container) {
        super(0);
        this.container = container;
    }

    // Each dependency is looked up in the container's store first; if that fails, in the resolved scope.
    @Override // kotlin.jvm.functions.Function0
    public final DependencyBundle invoke() {
        // The outer try lets any throwable from a fallback path, including checked exceptions
        // thrown by Kotlin factories, leave through sneakyThrow as the original object.
        try {
            DiContainerHolder container = this.container;
            // Logs the requested class under the tag DI CONTAINER before each lookup, so the log
            // shows which dependency was being resolved when a later step fails.
            Messages.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(StorageAccessor.class), "DI CONTAINER", null, 12);
            Object storageResult;
            try {
                MainDispatcher mainDispatcher = ResultFactory.companion;
                // Store lookup: the whole block is inside try, so a missing factory, a null
                // factory result, a wrong type or an exception from the factory itself all become
                // a FailureResult2 instead of propagating.
                InstanceRegistry store = DiContainerHolder.getStore(container);
                Object instance = null;
                // Linear scan in insertion order; the first cached object of the wanted type wins,
                // so with several matching objects the earliest added one is returned.
                Iterator it = InstanceRegistry.getInstances(store).iterator();
                while (it.hasNext()) {
                    Object candidate = it.next();
                    if (candidate instanceof StorageAccessor) {
                        instance = candidate;
                        break;
                    }
                }
                // Nothing cached yet: the factory map is keyed by KClass, and a found factory is
                // run once and its result appended to the instances list, so the next lookup of
                // the same type hits the scan above instead of creating a second object.
                if (instance == null) {
                    LinkedHashMap factories = InstanceRegistry.getFactories(store);
                    Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(StorageAccessor.class));
                    // The assignment inside the condition runs only when a factory exists; an
                    // absent factory and a factory returning null both produce the same
                    // ResolutionException naming the qualified class.
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(InstanceRegistry.describeMissing(Reflection.getOrCreateKotlinClass(StorageAccessor.class).getQualifiedName()));
                    }
                    InstanceRegistry.getInstances(store).add(instance);
                }
                // Final type check applies to both the cached object and the freshly created one,
                // and rejects a factory result of another type.
                storageResult = instance instanceof StorageAccessor ? instance : null;
                if (storageResult == null) {
                    throw new ResolutionException(InstanceRegistry.describeMissing(Reflection.getOrCreateKotlinClass(StorageAccessor.class).getQualifiedName()));
                }
            } catch (Throwable th) {
                MainDispatcher mainDispatcher2 = ResultFactory.companion;
                // Captures the throwable as a failure value, so the exceptionOrNull check below
                // chooses between fallback and success without a second try.
                storageResult = new FailureResult2(th);
            }
            // Failure from the store: repeat the lookup in the scope registry. Errors in this
            // branch are not caught locally and go straight to the outer catch, so a dependency
            // missing from both registries aborts the whole bundle and the remaining lookups never
            // run.
            if (ResultFactory.exceptionOrNull(storageResult) != null) {
                // The scope registry is fetched afresh for each dependency, with the container
                // passed as both arguments.
                InstanceRegistry scope = ScopeRegistryFactory.resolveScope(container, container);
                Object instance = null;
                Iterator it = InstanceRegistry.getInstances(scope).iterator();
                while (it.hasNext()) {
                    Object candidate = it.next();
                    if (candidate instanceof StorageAccessor) {
                        instance = candidate;
                        break;
                    }
                }
                if (instance == null) {
                    Function0 factory = (Function0) InstanceRegistry.getFactories(scope).get(Reflection.getOrCreateKotlinClass(StorageAccessor.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        // Scope failures name the class through ClassNameHelper instead of
                        // describeMissing, so this message differs from the one the store branch
                        // builds.
                        throw new ResolutionException(ClassNameHelper.getClassName(StorageAccessor.class));
                    }
                    InstanceRegistry.getInstances(scope).add(instance);
                }
                storageResult = instance instanceof StorageAccessor ? instance : null;
                if (storageResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(StorageAccessor.class));
                }
            } else {
                // Reached only when exceptionOrNull found no failure, so storageResult already
                // holds the instance taken from the store.
                ResultKt.throwOnFailure(storageResult);
            }
            // The cast holds because whichever branch produced the value has already passed an
            // instanceof check.
            StorageAccessor storageAccessor = (StorageAccessor) storageResult;

            // Second dependency, LoginStateHolder, goes through the same store-then-scope
            // sequence; it starts only after StorageAccessor has resolved.
            Messages.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(LoginStateHolder.class), "DI CONTAINER", null, 12);
            Object loginResult;
            try {
                MainDispatcher mainDispatcher3 = ResultFactory.companion;
                InstanceRegistry store = DiContainerHolder.getStore(container);
                Object instance = null;
                Iterator it = InstanceRegistry.getInstances(store).iterator();
                while (it.hasNext()) {
                    Object candidate = it.next();
                    if (candidate instanceof LoginStateHolder) {
                        instance = candidate;
                        break;
                    }
                }
                if (instance == null) {
                    LinkedHashMap factories = InstanceRegistry.getFactories(store);
                    Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(LoginStateHolder.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(InstanceRegistry.describeMissing(Reflection.getOrCreateKotlinClass(LoginStateHolder.class).getQualifiedName()));
                    }
                    InstanceRegistry.getInstances(store).add(instance);
                }
                loginResult = instance instanceof LoginStateHolder ? instance : null;
                if (loginResult == null) {
                    throw new ResolutionException(InstanceRegistry.describeMissing(Reflection.getOrCreateKotlinClass(LoginStateHolder.class).getQualifiedName()));
                }
            } catch (Throwable th2) {
                MainDispatcher mainDispatcher4 = ResultFactory.companion;
                loginResult = new FailureResult2(th2);
            }
            if (ResultFactory.exceptionOrNull(loginResult) != null) {
                InstanceRegistry scope = ScopeRegistryFactory.resolveScope(container, container);
                Object instance = null;
                Iterator it = InstanceRegistry.getInstances(scope).iterator();
                while (it.hasNext()) {
                    Object candidate = it.next();
                    if (candidate instanceof LoginStateHolder) {
                        instance = candidate;
                        break;
                    }
                }
                if (instance == null) {
                    Function0 factory = (Function0) InstanceRegistry.getFactories(scope).get(Reflection.getOrCreateKotlinClass(LoginStateHolder.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(LoginStateHolder.class));
                    }
                    InstanceRegistry.getInstances(scope).add(instance);
                }
                loginResult = instance instanceof LoginStateHolder ? instance : null;
                if (loginResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(LoginStateHolder.class));
                }
            } else {
                ResultKt.throwOnFailure(loginResult);
            }
            LoginStateHolder loginStateHolder = (LoginStateHolder) loginResult;

            // Third dependency, AppScopeHolder, uses the identical two-stage lookup.
            Messages.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(AppScopeHolder.class), "DI CONTAINER", null, 12);
            Object scopeResult;
            try {
                MainDispatcher mainDispatcher5 = ResultFactory.companion;
                InstanceRegistry store = DiContainerHolder.getStore(container);
                Object instance = null;
                Iterator it = InstanceRegistry.getInstances(store).iterator();
                while (it.hasNext()) {
                    Object candidate = it.next();
                    if (candidate instanceof AppScopeHolder) {
                        instance = candidate;
                        break;
                    }
                }
                if (instance == null) {
                    LinkedHashMap factories = InstanceRegistry.getFactories(store);
                    Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AppScopeHolder.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(InstanceRegistry.describeMissing(Reflection.getOrCreateKotlinClass(AppScopeHolder.class).getQualifiedName()));
                    }
                    InstanceRegistry.getInstances(store).add(instance);
                }
                scopeResult = instance instanceof AppScopeHolder ? instance : null;
                if (scopeResult == null) {
                    throw new ResolutionException(InstanceRegistry.describeMissing(Reflection.getOrCreateKotlinClass(AppScopeHolder.class).getQualifiedName()));
                }
            } catch (Throwable th3) {
                MainDispatcher mainDispatcher6 = ResultFactory.companion;
                scopeResult = new FailureResult2(th3);
            }
            if (ResultFactory.exceptionOrNull(scopeResult) != null) {
                InstanceRegistry scope = ScopeRegistryFactory.resolveScope(container, container);
                Object instance = null;
                Iterator it = InstanceRegistry.getInstances(scope).iterator();
                while (it.hasNext()) {
                    Object candidate = it.next();
                    if (candidate instanceof AppScopeHolder) {
                        instance = candidate;
                        break;
                    }
                }
                if (instance == null) {
                    Function0 factory = (Function0) InstanceRegistry.getFactories(scope).get(Reflection.getOrCreateKotlinClass(AppScopeHolder.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(AppScopeHolder.class));
                    }
                    InstanceRegistry.getInstances(scope).add(instance);
                }
                scopeResult = instance instanceof AppScopeHolder ? instance : null;
                if (scopeResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AppScopeHolder.class));
                }
            } else {
                ResultKt.throwOnFailure(scopeResult);
            }
            AppScopeHolder appScopeHolder = (AppScopeHolder) scopeResult;

            // Last dependency, AuthResultReporter; the four blocks are separate copies of the same
            // steps, so a change to the lookup rules has to be made in each of them.
            Messages.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(AuthResultReporter.class), "DI CONTAINER", null, 12);
            Object reporterResult;
            try {
                MainDispatcher mainDispatcher7 = ResultFactory.companion;
                InstanceRegistry store = DiContainerHolder.getStore(container);
                Object instance = null;
                Iterator it = InstanceRegistry.getInstances(store).iterator();
                while (it.hasNext()) {
                    Object candidate = it.next();
                    if (candidate instanceof AuthResultReporter) {
                        instance = candidate;
                        break;
                    }
                }
                if (instance == null) {
                    LinkedHashMap factories = InstanceRegistry.getFactories(store);
                    Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AuthResultReporter.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(InstanceRegistry.describeMissing(Reflection.getOrCreateKotlinClass(AuthResultReporter.class).getQualifiedName()));
                    }
                    InstanceRegistry.getInstances(store).add(instance);
                }
                reporterResult = instance instanceof AuthResultReporter ? instance : null;
                if (reporterResult == null) {
                    throw new ResolutionException(InstanceRegistry.describeMissing(Reflection.getOrCreateKotlinClass(AuthResultReporter.class).getQualifiedName()));
                }
            } catch (Throwable th4) {
                MainDispatcher mainDispatcher8 = ResultFactory.companion;
                reporterResult = new FailureResult2(th4);
            }
            if (ResultFactory.exceptionOrNull(reporterResult) != null) {
                InstanceRegistry scope = ScopeRegistryFactory.resolveScope(container, container);
                Object instance = null;
                Iterator it = InstanceRegistry.getInstances(scope).iterator();
                while (it.hasNext()) {
                    Object candidate = it.next();
                    if (candidate instanceof AuthResultReporter) {
                        instance = candidate;
                        break;
                    }
                }
                if (instance == null) {
                    Function0 factory = (Function0) InstanceRegistry.getFactories(scope).get(Reflection.getOrCreateKotlinClass(AuthResultReporter.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(AuthResultReporter.class));
                    }
                    InstanceRegistry.getInstances(scope).add(instance);
                }
                reporterResult = instance instanceof AuthResultReporter ? instance : null;
                if (reporterResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AuthResultReporter.class));
                }
            } else {
                ResultKt.throwOnFailure(reporterResult);
            }
            AuthResultReporter authResultReporter = (AuthResultReporter) reporterResult;
            // Arguments follow the resolution order; none is null, because every path that could
            // leave one null throws first.
            return new DependencyBundle(storageAccessor, loginStateHolder, appScopeHolder, authResultReporter);
        } catch (Throwable thrown) {
            // Rethrows the caught throwable unchanged, so callers see the original
            // ResolutionException or factory error.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is unchecked and the original object is thrown; the
        // RuntimeException return type only lets call sites write throw sneakyThrow(...) so the
        // compiler treats the branch as ending there.
        throw (T) thrown;
    }
}
