/*
 * Resolves three dependencies from a DI scope, in the order AuthSession2, ConfigPair,
 * CollectingRepository, and builds a CollectingViewModel from them on each invoke. Each lookup
 * first scans the scope's own store for an existing instance, then uses a factory registered under
 * the class and stores what it makes, so later lookups in that store find it. Any throwable from
 * that first attempt is caught and replaced by a second, identical search in the container that
 * ServiceResolver6.resolveScope returns. A failure in that second search propagates out of invoke
 * and stops the dependencies after it from being resolved.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.ReflectionFactory;
import unnamed.CommonUtils;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import unnamed.ResultCompanion;
import kotlin.ResultKt;
import unnamed.ResultValue;

public final class CompositeDependencyProvider extends Lambda implements Function0 {
    /**
     * Holder whose store is searched first; it is also passed to resolveScope to get the fallback
     * container.
     */
    public final DiContainerHolder scope;

    public CompositeDependencyProvider(DiContainerHolder scope) {
        super(0);
        this.scope = scope;
    }

    /**
     * The three resolutions run in sequence and share nothing but the scope. Each uses the same
     * first-store-then-fallback pattern, so a change to one block normally needs the same change
     * in the other two blocks and in GlobalDependencyProvider and ScopedDependencyProvider2.
     */
    @Override
    public final CollectingViewModel invoke() {

            DiContainerHolder diContainerHolder = this.scope;
            // Logs the request under the "DI CONTAINER" tag before any lookup, so the message
            // appears even when resolution then fails.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(AuthSession2.class), "DI CONTAINER", null, 12);
            // Holds either the resolved object or, after a caught throwable, a Failure wrapping
            // it. exceptionOrNull later tells the two apart.
            Object failure = null;
            try {

                ResultCompanion resultCompanion = ResultValue.Companion;
                ServiceContainer serviceContainer = DiContainerHolder.getStore(diContainerHolder);
                // Linear scan of the stored instances. The first element that is an AuthSession2
                // wins, so if several match, the earliest added is returned.
                Iterator it = ServiceContainer.getInstances(serviceContainer).iterator();
                Object next3;
                while (true) {
                    if (!it.hasNext()) {
                        next3 = null;
                        break;
                    }
                    next3 = it.next();
                    if (next3 instanceof AuthSession2) {
                        break;
                    }
                }
                if (next3 == null) {
                    LinkedHashMap factories = ServiceContainer.getFactories(serviceContainer);
                    Function0 function0 = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AuthSession2.class));
                    // The factory map is keyed by the KClass. Having no factory and having a
                    // factory that returns null both raise ResolutionException with the
                    // describeMissing text, which the catch below turns into a Failure instead of
                    // letting it escape.
                    if (function0 == null || (next3 = function0.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthSession2.class).getClassName()));
                    }
                    // Adding the new object caches it: the next request for AuthSession2 in this
                    // store finds it in the scan and does not call the factory again.
                    ServiceContainer.getInstances(serviceContainer).add(next3);
                }
                // An object found by the scan always passes this check. Only a factory result of
                // another type reaches the throw, which is caught like the other errors.
                AuthSession2 authSession22 = next3 instanceof AuthSession2 ? (AuthSession2) next3 : null;
                if (authSession22 == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthSession2.class).getClassName()));
                }
                failure = authSession22;
            } catch (Throwable th) {
                ResultCompanion resultCompanion2 = ResultValue.Companion;
                failure = new Failure(th);
            }
            // Example: if the store has no AuthSession2 and no factory for it, the first attempt
            // fails. The object then comes from the fallback container's instances or its factory,
            // which stores it in that container.
            if (ResultValue.exceptionOrNull(failure) != null) {
                // Fall back to the container resolved for the scope
                ServiceContainer serviceContainer2 = ServiceResolver6.resolveScope(diContainerHolder, diContainerHolder);
                Iterator it2 = ServiceContainer.getInstances(serviceContainer2).iterator();
                Object obj = null;
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    Object next5 = it2.next();
                    if (next5 instanceof AuthSession2) {
                        obj = next5;
                        break;
                    }
                }
                if (obj == null) {
                    Function0 function02 = (Function0) ServiceContainer.getFactories(serviceContainer2).get(Reflection.getOrCreateKotlinClass(AuthSession2.class));
                    if (function02 == null || (obj = function02.invoke()) == null) {
                        // Errors here are not caught inside invoke. They use the plain class name
                        // from ClassNameHelper rather than describeMissing, so the message shows
                        // which path failed.
                        throw new ResolutionException(ClassNameHelper.getClassName(AuthSession2.class));
                    }
                    ServiceContainer.getInstances(serviceContainer2).add(obj);
                }
                AuthSession2 authSession24 = obj instanceof AuthSession2 ? (AuthSession2) obj : null;
                if (authSession24 == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AuthSession2.class));
                }
                failure = authSession24;
            } else {
                // Reached only when no exception was recorded, so throwOnFailure does not throw
                // here and the value is the resolved object.
                ResultKt.throwOnFailure(failure);
            }
            AuthSession2 authSession25 = (AuthSession2) failure;

            DiContainerHolder diContainerHolder6 = this.scope;
            // ConfigPair is resolved the same way, and is only attempted after AuthSession2 has
            // been obtained.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(ConfigPair.class), "DI CONTAINER", null, 12);
            Object failure2 = null;
            try {

                ResultCompanion resultCompanion3 = ResultValue.Companion;
                ServiceContainer serviceContainer3 = DiContainerHolder.getStore(diContainerHolder6);
                Iterator it3 = ServiceContainer.getInstances(serviceContainer3).iterator();
                Object next7;
                while (true) {
                    if (!it3.hasNext()) {
                        next7 = null;
                        break;
                    }
                    next7 = it3.next();
                    if (next7 instanceof ConfigPair) {
                        break;
                    }
                }
                if (next7 == null) {
                    LinkedHashMap factories3 = ServiceContainer.getFactories(serviceContainer3);
                    Function0 function03 = (Function0) factories3.get(Reflection.getOrCreateKotlinClass(ConfigPair.class));
                    if (function03 == null || (next7 = function03.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ConfigPair.class).getClassName()));
                    }
                    ServiceContainer.getInstances(serviceContainer3).add(next7);
                }
                ConfigPair configPair3 = next7 instanceof ConfigPair ? (ConfigPair) next7 : null;
                if (configPair3 == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ConfigPair.class).getClassName()));
                }
                failure2 = configPair3;
            } catch (Throwable th2) {
                ResultCompanion resultCompanion4 = ResultValue.Companion;
                failure2 = new Failure(th2);
            }
            // Same fallback as for AuthSession2, with resolveScope called again for this lookup.
            if (ResultValue.exceptionOrNull(failure2) != null) {
                // Fall back to the container resolved for the scope
                ServiceContainer serviceContainer4 = ServiceResolver6.resolveScope(diContainerHolder6, diContainerHolder6);
                Iterator it4 = ServiceContainer.getInstances(serviceContainer4).iterator();
                Object obj2 = null;
                while (true) {
                    if (!it4.hasNext()) {
                        break;
                    }
                    Object next9 = it4.next();
                    if (next9 instanceof ConfigPair) {
                        obj2 = next9;
                        break;
                    }
                }
                if (obj2 == null) {
                    Function0 function04 = (Function0) ServiceContainer.getFactories(serviceContainer4).get(Reflection.getOrCreateKotlinClass(ConfigPair.class));
                    if (function04 == null || (obj2 = function04.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(ConfigPair.class));
                    }
                    ServiceContainer.getInstances(serviceContainer4).add(obj2);
                }
                ConfigPair configPair4 = obj2 instanceof ConfigPair ? (ConfigPair) obj2 : null;
                if (configPair4 == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(ConfigPair.class));
                }
                failure2 = configPair4;
            } else {
                ResultKt.throwOnFailure(failure2);
            }
            ConfigPair configPair5 = (ConfigPair) failure2;

            DiContainerHolder diContainerHolder11 = this.scope;
            // CollectingRepository is the last lookup; an error escaping either earlier one means
            // it is never reached.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(CollectingRepository.class), "DI CONTAINER", null, 12);
            Object failure3 = null;
            try {

                ResultCompanion resultCompanion5 = ResultValue.Companion;
                ServiceContainer serviceContainer5 = DiContainerHolder.getStore(diContainerHolder11);
                Iterator it5 = ServiceContainer.getInstances(serviceContainer5).iterator();
                Object next11;
                while (true) {
                    if (!it5.hasNext()) {
                        next11 = null;
                        break;
                    }
                    next11 = it5.next();
                    if (next11 instanceof CollectingRepository) {
                        break;
                    }
                }
                if (next11 == null) {
                    LinkedHashMap factories5 = ServiceContainer.getFactories(serviceContainer5);
                    Function0 function05 = (Function0) factories5.get(Reflection.getOrCreateKotlinClass(CollectingRepository.class));
                    if (function05 == null || (next11 = function05.invoke()) == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(CollectingRepository.class).getClassName()));
                    }
                    ServiceContainer.getInstances(serviceContainer5).add(next11);
                }
                CollectingRepository collectingRepository3 = next11 instanceof CollectingRepository ? (CollectingRepository) next11 : null;
                if (collectingRepository3 == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(CollectingRepository.class).getClassName()));
                }
                failure3 = collectingRepository3;
            } catch (Throwable th3) {
                ResultCompanion resultCompanion6 = ResultValue.Companion;
                failure3 = new Failure(th3);
            }
            // If this fallback also fails, its ResolutionException leaves invoke and no view model
            // is built.
            if (ResultValue.exceptionOrNull(failure3) != null) {
                // Fall back to the container resolved for the scope
                ServiceContainer serviceContainer6 = ServiceResolver6.resolveScope(diContainerHolder11, diContainerHolder11);
                Iterator it6 = ServiceContainer.getInstances(serviceContainer6).iterator();
                Object obj4 = null;
                while (true) {
                    if (!it6.hasNext()) {
                        break;
                    }
                    Object next13 = it6.next();
                    if (next13 instanceof CollectingRepository) {
                        obj4 = next13;
                        break;
                    }
                }
                if (obj4 == null) {
                    Function0 function06 = (Function0) ServiceContainer.getFactories(serviceContainer6).get(Reflection.getOrCreateKotlinClass(CollectingRepository.class));
                    if (function06 == null || (obj4 = function06.invoke()) == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(CollectingRepository.class));
                    }
                    ServiceContainer.getInstances(serviceContainer6).add(obj4);
                }
                CollectingRepository collectingRepository5 = obj4 instanceof CollectingRepository ? (CollectingRepository) obj4 : null;
                if (collectingRepository5 == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(CollectingRepository.class));
                }
                failure3 = collectingRepository5;
            } else {
                ResultKt.throwOnFailure(failure3);
            }
            CollectingRepository collectingRepository6 = (CollectingRepository) failure3;

            // A new CollectingViewModel is made on each invoke, while the three dependencies are
            // the instances held in the containers.
            return new CollectingViewModel(authSession25, configPair5, collectingRepository6);
    }
}
