/*
 * Builds a ScreenHolder by resolving five dependencies from a DI container in a fixed order:
 * ConfigDispatcher, RepositoryHolder, ResourceHolder, AppScopeHolder and ActionHandler2. Each
 * lookup first searches the holder's own container, scanning its cached instances for the first
 * object of the type and otherwise calling the factory registered under its KClass and caching the
 * result. Any throwable from that first attempt is captured as a Result failure, and the lookup is
 * retried once against the container returned by ServiceResolver.resolveScope. A failure in the
 * retry propagates out of invoke, so the ScreenHolder is built only when all five resolve.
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

/**
 * Zero-argument factory over one DiContainerHolder; the primary container and the fallback scope
 * container are both obtained from this holder on each call.
 */
public final class ScreenHolderFactory extends Lambda implements Function0 {
    public final DiContainerHolder holder;

    public ScreenHolderFactory(DiContainerHolder diContainerHolder) {
        super(0);
        this.holder = diContainerHolder;
    }

    @Override
    public final ScreenHolder invoke() {
        // This outer try recovers from nothing; it only routes every throwable, checked or
        // unchecked, through sneakyThrow.
        try {
            DiContainerHolder diContainerHolder = this.holder;
            // Used only for the log line; each map lookup below converts ConfigDispatcher.class to
            // a KClass again for the key.
            KClass configClass = Reflection.getOrCreateKotlinClass(ConfigDispatcher.class);
            // Always null; read only at the ActionHandler2 type check, where it plays the role of
            // the null the other blocks use.
            Object none = null;
            CommonUtils.log("Запрошена зависимость с добавлением в контейнер - ",
                    configClass, "DI CONTAINER", null, 12);
            Object configResult;
            // First attempt: a throwable raised anywhere in this try, including from a factory, is
            // caught below and stored as a Failure instead of ending the method.
            try {
                ResultCompanion companion = ResultValue.Companion;
                DiContainer container = DiContainerHolder.getContainer(diContainerHolder);
                // The scan stops at the first cached ConfigDispatcher in iteration order; if
                // several are cached, the later ones are never returned.
                Iterator iterator = DiContainer.getInstances(container).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof ConfigDispatcher));
                // Nothing cached, so the factory registered under the KClass is used; a missing
                // factory and a factory returning null both raise ResolutionException with the
                // qualified-name message.
                if (instance == null) {
                    LinkedHashMap factories = DiContainer.getFactories(container);
                    Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(ConfigDispatcher.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(DiContainer.missingMessage(Reflection.getOrCreateKotlinClass(ConfigDispatcher.class).getQualifiedName()));
                    }
                    // Caching the new instance lets the next request to this container find it in
                    // the scan without calling the factory again.
                    DiContainer.getInstances(container).add(instance);
                }
                // Only a factory result can fail this check, since the scan stops only on a
                // matching object; a non-matching result becomes null and is reported as missing.
                configResult = (ConfigDispatcher) (!(instance instanceof ConfigDispatcher) ? null : instance);
                if (configResult == null) {
                    throw new ResolutionException(DiContainer.missingMessage(Reflection.getOrCreateKotlinClass(ConfigDispatcher.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                // Every throwable is captured here, including the ResolutionException thrown just
                // above, so the fallback below always gets a chance.
                configResult = new Failure(e);
            }
            // A Failure sends the lookup to the scope container; e.g. with nothing cached and no
            // factory registered in the holder's container, the first try throws, is stored as a
            // Failure, and the scan-then-factory steps repeat against the container from
            // resolveScope.
            if (ResultValue.exceptionOrNull(configResult) != null) {
                // The retry has no catch of its own, so a failure here, factory exceptions
                // included, leaves invoke and stops the whole build.
                DiContainer container = ServiceResolver.resolveScope(diContainerHolder, diContainerHolder);
                Iterator iterator = DiContainer.getInstances(container).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof ConfigDispatcher));
                if (instance == null) {
                    Function0 factory = (Function0) DiContainer.getFactories(container).get(Reflection.getOrCreateKotlinClass(ConfigDispatcher.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        // Fallback errors carry ClassNameHelper's name for the class rather than
                        // the missingMessage text of the first attempt, so the two stages report
                        // differently.
                        throw new ResolutionException(ClassNameHelper.getClassName(ConfigDispatcher.class));
                    }
                    DiContainer.getInstances(container).add(instance);
                }
                configResult = (ConfigDispatcher) (!(instance instanceof ConfigDispatcher) ? null : instance);
                if (configResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(ConfigDispatcher.class));
                }
            } else {
                // On this branch exceptionOrNull found no exception, so the value is the resolved
                // ConfigDispatcher and throwOnFailure does not throw.
                ResultKt.throwOnFailure(configResult);
            }
            // The cast holds on both paths: the first attempt leaves a ConfigDispatcher and the
            // fallback either stores one or throws.
            ConfigDispatcher configDispatcher = (ConfigDispatcher) configResult;
            DiContainerHolder diContainerHolder2 = this.holder;
            // RepositoryHolder is requested only after ConfigDispatcher resolved; if this lookup
            // fails, a ConfigDispatcher created above stays cached in its container.
            CommonUtils.log("Запрошена зависимость с добавлением в контейнер - ",
                    Reflection.getOrCreateKotlinClass(RepositoryHolder.class), "DI CONTAINER", null, 12);
            Object repositoryResult;
            // Same two-stage lookup as above, keyed by RepositoryHolder's KClass; each block reads
            // the holder's container afresh rather than reusing the earlier reference.
            try {
                ResultCompanion companion = ResultValue.Companion;
                DiContainer container = DiContainerHolder.getContainer(diContainerHolder2);
                Iterator iterator = DiContainer.getInstances(container).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof RepositoryHolder));
                if (instance == null) {
                    LinkedHashMap factories = DiContainer.getFactories(container);
                    Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(RepositoryHolder.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(DiContainer.missingMessage(Reflection.getOrCreateKotlinClass(RepositoryHolder.class).getQualifiedName()));
                    }
                    DiContainer.getInstances(container).add(instance);
                }
                repositoryResult = (RepositoryHolder) (!(instance instanceof RepositoryHolder) ? null : instance);
                if (repositoryResult == null) {
                    throw new ResolutionException(DiContainer.missingMessage(Reflection.getOrCreateKotlinClass(RepositoryHolder.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                repositoryResult = new Failure(e);
            }
            // The first attempt's exception is not rethrown: if the retry also fails, only the
            // retry's ResolutionException leaves invoke.
            if (ResultValue.exceptionOrNull(repositoryResult) != null) {
                // Each block obtains the scope container from resolveScope again rather than
                // reusing one from an earlier block.
                DiContainer container = ServiceResolver.resolveScope(diContainerHolder2, diContainerHolder2);
                Iterator iterator = DiContainer.getInstances(container).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof RepositoryHolder));
                if (instance == null) {
                    Function0 factory = (Function0) DiContainer.getFactories(container).get(Reflection.getOrCreateKotlinClass(RepositoryHolder.class));
                    // In the fallback a null factory result throws at once; there is no third
                    // container to try.
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(RepositoryHolder.class));
                    }
                    DiContainer.getInstances(container).add(instance);
                }
                repositoryResult = (RepositoryHolder) (!(instance instanceof RepositoryHolder) ? null : instance);
                if (repositoryResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(RepositoryHolder.class));
                }
            } else {
                // Reached only when the first attempt found or built a RepositoryHolder, so no
                // exception is thrown here.
                ResultKt.throwOnFailure(repositoryResult);
            }
            RepositoryHolder repositoryHolder = (RepositoryHolder) repositoryResult;
            DiContainerHolder diContainerHolder3 = this.holder;
            // ResourceHolder is third; at this point up to two new instances may already be
            // cached, each in whichever container produced it.
            CommonUtils.log("Запрошена зависимость с добавлением в контейнер - ",
                    Reflection.getOrCreateKotlinClass(ResourceHolder.class), "DI CONTAINER", null, 12);
            Object resourceResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                DiContainer container = DiContainerHolder.getContainer(diContainerHolder3);
                Iterator iterator = DiContainer.getInstances(container).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof ResourceHolder));
                // The factory is called at most once per attempt; e.g. if it returns null in the
                // holder's container, the fallback container is then scanned and its own factory
                // tried.
                if (instance == null) {
                    LinkedHashMap factories = DiContainer.getFactories(container);
                    Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(ResourceHolder.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(DiContainer.missingMessage(Reflection.getOrCreateKotlinClass(ResourceHolder.class).getQualifiedName()));
                    }
                    DiContainer.getInstances(container).add(instance);
                }
                resourceResult = (ResourceHolder) (!(instance instanceof ResourceHolder) ? null : instance);
                if (resourceResult == null) {
                    throw new ResolutionException(DiContainer.missingMessage(Reflection.getOrCreateKotlinClass(ResourceHolder.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                resourceResult = new Failure(e);
            }
            // The check is on exceptionOrNull rather than on a null value, because a resolved
            // value and a Failure share the same Object variable.
            if (ResultValue.exceptionOrNull(resourceResult) != null) {
                DiContainer container = ServiceResolver.resolveScope(diContainerHolder3, diContainerHolder3);
                Iterator iterator = DiContainer.getInstances(container).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof ResourceHolder));
                if (instance == null) {
                    Function0 factory = (Function0) DiContainer.getFactories(container).get(Reflection.getOrCreateKotlinClass(ResourceHolder.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(ResourceHolder.class));
                    }
                    DiContainer.getInstances(container).add(instance);
                }
                resourceResult = (ResourceHolder) (!(instance instanceof ResourceHolder) ? null : instance);
                if (resourceResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(ResourceHolder.class));
                }
            } else {
                ResultKt.throwOnFailure(resourceResult);
            }
            ResourceHolder resourceHolder = (ResourceHolder) resourceResult;
            DiContainerHolder diContainerHolder4 = this.holder;
            // AppScopeHolder is fourth and follows the same pattern; a throw here means the three
            // instances resolved before it are not used by this call.
            CommonUtils.log("Запрошена зависимость с добавлением в контейнер - ",
                    Reflection.getOrCreateKotlinClass(AppScopeHolder.class), "DI CONTAINER", null, 12);
            Object appScopeResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                DiContainer container = DiContainerHolder.getContainer(diContainerHolder4);
                Iterator iterator = DiContainer.getInstances(container).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof AppScopeHolder));
                if (instance == null) {
                    LinkedHashMap factories = DiContainer.getFactories(container);
                    Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AppScopeHolder.class));
                    // Either condition triggers the same error: with no factory the invoke is
                    // skipped by short-circuit, and with a factory its return value is tested for
                    // null.
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(DiContainer.missingMessage(Reflection.getOrCreateKotlinClass(AppScopeHolder.class).getQualifiedName()));
                    }
                    DiContainer.getInstances(container).add(instance);
                }
                appScopeResult = (AppScopeHolder) (!(instance instanceof AppScopeHolder) ? null : instance);
                if (appScopeResult == null) {
                    throw new ResolutionException(DiContainer.missingMessage(Reflection.getOrCreateKotlinClass(AppScopeHolder.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                appScopeResult = new Failure(e);
            }
            // The fallback is attempted once and then either yields an AppScopeHolder or throws;
            // there is no further retry.
            if (ResultValue.exceptionOrNull(appScopeResult) != null) {
                DiContainer container = ServiceResolver.resolveScope(diContainerHolder4, diContainerHolder4);
                Iterator iterator = DiContainer.getInstances(container).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof AppScopeHolder));
                if (instance == null) {
                    Function0 factory = (Function0) DiContainer.getFactories(container).get(Reflection.getOrCreateKotlinClass(AppScopeHolder.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(AppScopeHolder.class));
                    }
                    DiContainer.getInstances(container).add(instance);
                }
                appScopeResult = (AppScopeHolder) (!(instance instanceof AppScopeHolder) ? null : instance);
                if (appScopeResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AppScopeHolder.class));
                }
            } else {
                ResultKt.throwOnFailure(appScopeResult);
            }
            AppScopeHolder appScopeHolder = (AppScopeHolder) appScopeResult;
            DiContainerHolder diContainerHolder5 = this.holder;
            // ActionHandler2 is the last lookup; only after it succeeds are all five values
            // available for the ScreenHolder.
            CommonUtils.log("Запрошена зависимость с добавлением в контейнер - ",
                    Reflection.getOrCreateKotlinClass(ActionHandler2.class), "DI CONTAINER", null, 12);
            Object actionResult;
            try {
                ResultCompanion companion = ResultValue.Companion;
                DiContainer container = DiContainerHolder.getContainer(diContainerHolder5);
                Iterator iterator = DiContainer.getInstances(container).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof ActionHandler2));
                if (instance == null) {
                    LinkedHashMap factories = DiContainer.getFactories(container);
                    Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(ActionHandler2.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(DiContainer.missingMessage(Reflection.getOrCreateKotlinClass(ActionHandler2.class).getQualifiedName()));
                    }
                    DiContainer.getInstances(container).add(instance);
                }
                // Same cast-or-null as the earlier blocks; a null here is turned into
                // ResolutionException and then caught below as a Failure.
                actionResult = (ActionHandler2) (!(instance instanceof ActionHandler2) ? null : instance);
                if (actionResult == null) {
                    throw new ResolutionException(DiContainer.missingMessage(Reflection.getOrCreateKotlinClass(ActionHandler2.class).getQualifiedName()));
                }
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                actionResult = new Failure(e);
            }
            if (ResultValue.exceptionOrNull(actionResult) != null) {
                DiContainer container = ServiceResolver.resolveScope(diContainerHolder5, diContainerHolder5);
                Iterator iterator = DiContainer.getInstances(container).iterator();
                Object instance;
                do {
                    if (!iterator.hasNext()) {
                        instance = null;
                        break;
                    }
                    instance = iterator.next();
                } while (!(instance instanceof ActionHandler2));
                if (instance == null) {
                    Function0 factory = (Function0) DiContainer.getFactories(container).get(Reflection.getOrCreateKotlinClass(ActionHandler2.class));
                    if (factory == null || (instance = factory.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(ActionHandler2.class));
                    }
                    DiContainer.getInstances(container).add(instance);
                }
                // none is always null, so this reads the same as the other blocks' cast-or-null
                // check.
                actionResult = (ActionHandler2) (instance instanceof ActionHandler2 ? instance : none);
                if (actionResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(ActionHandler2.class));
                }
            } else {
                ResultKt.throwOnFailure(actionResult);
            }
            ActionHandler2 actionHandler = (ActionHandler2) actionResult;
            // Arguments are passed in resolution order; if any lookup threw, this constructor is
            // never reached.
            return new ScreenHolder(configDispatcher, repositoryHolder, resourceHolder, appScopeHolder, actionHandler);
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw never executes; it only tells the compiler
            // that invoke does not continue past the catch.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no ClassCastException occurs and the same throwable object,
        // with its original type and stack trace, is what propagates.
        throw (T) thrown;
    }
}
