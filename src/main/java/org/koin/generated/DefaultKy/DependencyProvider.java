/*
 * Assembles a CheckConfigUseCase by resolving six dependencies one after another: AppScopeHolder,
 * ActionHandler2, ConfigSource, AuthSession2, StatePair and Context, which is also the
 * constructor's argument order. Each type goes through the same routine. It logs the request,
 * scans a container's instance list for the first object of that type, and otherwise calls the
 * factory registered under the type's KClass, appending the result so later scans reuse it. Any
 * throwable from the first container is captured as a kotlin.Result failure and only switches that
 * type to a second container. Errors there propagate out of invoke and stop the remaining lookups.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import unnamed.ResultCompanion;
import kotlin.ResultKt;
import unnamed.ResultValue;

/**
 * Builds a {@link CheckConfigUseCase}. Each dependency is looked up in the holder's store first
 * and, if that fails, in the resolved scope.
 */
public final class DependencyProvider extends Lambda implements Function0 {
    /**
     * The holder whose store is searched first for every dependency. The same holder is passed as
     * both arguments to ServiceResolver6.resolveScope to obtain the fallback container.
     */
    public final DiContainerHolder scope;

    public DependencyProvider(DiContainerHolder diContainerHolder) {
        // Arity 0 for the Kotlin Lambda base, matching Function0, so invoke takes no arguments.
        super(0);
        this.scope = diContainerHolder;
    }

    /**
     * Builds a new CheckConfigUseCase on every call. Only the dependencies persist between calls,
     * because each one created by a factory is kept in a container's instance list. It fails with
     * the first exception raised while resolving in a fallback container, for example a
     * ResolutionException for a type that neither container can supply.
     */
    @Override // kotlin.jvm.functions.Function0
    public final CheckConfigUseCase invoke() {
        DiContainerHolder scope = this.scope;
        // Called before each of the six lookups with the requested KClass and the "DI CONTAINER"
        // tag.
        CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(AppScopeHolder.class), "DI CONTAINER", null, 12);
        // Holds either the resolved AppScopeHolder or, after a caught throwable, a
        // kotlin.Result.Failure wrapping it. The check after the catch tells the two apart.
        Object failure;
        try {
            ResultCompanion companion = ResultValue.Companion;
            // The store is fetched again for each dependency rather than once per call.
            ServiceContainer store$sdk_release = DiContainerHolder.getStore(scope);
            Iterator it = ServiceContainer.getInstances(store$sdk_release).iterator();
            Object obj;
            // A linear scan for the first element that is an AppScopeHolder, subclasses included,
            // in the list's iteration order. An empty list or no match leaves obj null, which
            // sends control to the factory map.
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (obj instanceof AppScopeHolder) {
                    break;
                }
            }
            if (obj == null) {
                LinkedHashMap factories = ServiceContainer.getFactories(store$sdk_release);
                Function0 function0 = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AppScopeHolder.class));
                // The factory is called only when one is registered under the exact KClass key,
                // and a missing factory and a factory returning null are treated alike. Example:
                // with an empty instance list and a factories map whose only key is ConfigSource's
                // KClass, this throws, and the catch below turns that into a fallback rather than
                // an error.
                if (function0 == null || (obj = function0.invoke()) == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AppScopeHolder.class).getQualifiedName()));
                }
                // Caches the created object so later scans of this container return it instead of
                // calling the factory again.
                ServiceContainer.getInstances(store$sdk_release).add(obj);
            }
            // A factory's return value has not been type-checked before this point, so a result of
            // another class becomes null here and is rejected just below.
            if (!(obj instanceof AppScopeHolder)) {
                obj = null;
            }
            failure = (AppScopeHolder) obj;
            if (failure == null) {
                throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AppScopeHolder.class).getQualifiedName()));
            }
        } catch (Throwable th) {
            ResultCompanion companion = ResultValue.Companion;
            failure = new Failure(th);
        }
        // This is non-null only when the first attempt was caught. The same search then runs
        // against the container from resolveScope, with no catch, so its exceptions end invoke.
        if (ResultValue.exceptionOrNull(failure) != null) {
            // Resolved anew for each dependency that falls back; no container is carried from one
            // of the six blocks to the next.
            ServiceContainer fallbackStore = ServiceResolver6.resolveScope(scope, scope);
            Iterator it2 = ServiceContainer.getInstances(fallbackStore).iterator();
            Object obj2;
            while (true) {
                if (!it2.hasNext()) {
                    obj2 = null;
                    break;
                }
                obj2 = it2.next();
                if (obj2 instanceof AppScopeHolder) {
                    break;
                }
            }
            if (obj2 == null) {
                Function0 function02 = (Function0) ServiceContainer.getFactories(fallbackStore).get(Reflection.getOrCreateKotlinClass(AppScopeHolder.class));
                if (function02 == null || (obj2 = function02.invoke()) == null) {
                    // This message comes from ClassNameHelper.getClassName, so an error that
                    // escapes invoke is described differently from the caught first-attempt error.
                    throw new ResolutionException(ClassNameHelper.getClassName(AppScopeHolder.class));
                }
                ServiceContainer.getInstances(fallbackStore).add(obj2);
            }
            if (!(obj2 instanceof AppScopeHolder)) {
                obj2 = null;
            }
            failure = (AppScopeHolder) obj2;
            if (failure == null) {
                throw new ResolutionException(ClassNameHelper.getClassName(AppScopeHolder.class));
            }
        } else {
            // Reached only when the first attempt produced a value, which throwOnFailure passes
            // through so the cast below sees the AppScopeHolder.
            ResultKt.throwOnFailure(failure);
        }
        // Both branches leave a checked AppScopeHolder in failure, so this cast cannot fail. The
        // value is held until the constructor call at the end.
        AppScopeHolder appScopeHolder = (AppScopeHolder) failure;
        // ActionHandler2 is tried only after AppScopeHolder succeeded. A fallback error for an
        // earlier type ends invoke before any later type is looked up or logged.
        CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(ActionHandler2.class), "DI CONTAINER", null, 12);
        Object failure2;
        try {
            ResultCompanion companion = ResultValue.Companion;
            ServiceContainer store$sdk_release2 = DiContainerHolder.getStore(scope);
            Iterator it3 = ServiceContainer.getInstances(store$sdk_release2).iterator();
            Object obj3;
            while (true) {
                if (!it3.hasNext()) {
                    obj3 = null;
                    break;
                }
                obj3 = it3.next();
                if (obj3 instanceof ActionHandler2) {
                    break;
                }
            }
            if (obj3 == null) {
                LinkedHashMap factories = ServiceContainer.getFactories(store$sdk_release2);
                Function0 function03 = (Function0) factories.get(Reflection.getOrCreateKotlinClass(ActionHandler2.class));
                // Same rule as for the first dependency: no factory or a null product counts as
                // missing in the holder's store.
                if (function03 == null || (obj3 = function03.invoke()) == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ActionHandler2.class).getQualifiedName()));
                }
                ServiceContainer.getInstances(store$sdk_release2).add(obj3);
            }
            if (!(obj3 instanceof ActionHandler2)) {
                obj3 = null;
            }
            failure2 = (ActionHandler2) obj3;
            if (failure2 == null) {
                throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ActionHandler2.class).getQualifiedName()));
            }
        } catch (Throwable th2) {
            ResultCompanion companion = ResultValue.Companion;
            failure2 = new Failure(th2);
        }
        if (ResultValue.exceptionOrNull(failure2) != null) {
            ServiceContainer fallbackStore = ServiceResolver6.resolveScope(scope, scope);
            Iterator it4 = ServiceContainer.getInstances(fallbackStore).iterator();
            Object obj4;
            while (true) {
                if (!it4.hasNext()) {
                    obj4 = null;
                    break;
                }
                obj4 = it4.next();
                if (obj4 instanceof ActionHandler2) {
                    break;
                }
            }
            if (obj4 == null) {
                Function0 function04 = (Function0) ServiceContainer.getFactories(fallbackStore).get(Reflection.getOrCreateKotlinClass(ActionHandler2.class));
                if (function04 == null || (obj4 = function04.invoke()) == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(ActionHandler2.class));
                }
                ServiceContainer.getInstances(fallbackStore).add(obj4);
            }
            if (!(obj4 instanceof ActionHandler2)) {
                obj4 = null;
            }
            // The instanceof guard above makes this cast safe; a non-ActionHandler2 from the
            // factory has already become null and thrown.
            failure2 = (ActionHandler2) obj4;
            if (failure2 == null) {
                throw new ResolutionException(ClassNameHelper.getClassName(ActionHandler2.class));
            }
        } else {
            ResultKt.throwOnFailure(failure2);
        }
        ActionHandler2 actionHandler2 = (ActionHandler2) failure2;
        // Each lookup re-reads the instance list. An object cached by an earlier factory call in
        // this invoke is returned here if it also implements ConfigSource.
        CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(ConfigSource.class), "DI CONTAINER", null, 12);
        Object failure3;
        try {
            ResultCompanion companion = ResultValue.Companion;
            ServiceContainer store$sdk_release3 = DiContainerHolder.getStore(scope);
            Iterator it5 = ServiceContainer.getInstances(store$sdk_release3).iterator();
            Object obj5;
            while (true) {
                if (!it5.hasNext()) {
                    obj5 = null;
                    break;
                }
                obj5 = it5.next();
                if (obj5 instanceof ConfigSource) {
                    break;
                }
            }
            if (obj5 == null) {
                LinkedHashMap factories = ServiceContainer.getFactories(store$sdk_release3);
                Function0 function05 = (Function0) factories.get(Reflection.getOrCreateKotlinClass(ConfigSource.class));
                if (function05 == null || (obj5 = function05.invoke()) == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ConfigSource.class).getQualifiedName()));
                }
                ServiceContainer.getInstances(store$sdk_release3).add(obj5);
            }
            if (!(obj5 instanceof ConfigSource)) {
                obj5 = null;
            }
            failure3 = (ConfigSource) obj5;
            if (failure3 == null) {
                throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ConfigSource.class).getQualifiedName()));
            }
        } catch (Throwable th3) {
            ResultCompanion companion = ResultValue.Companion;
            failure3 = new Failure(th3);
        }
        if (ResultValue.exceptionOrNull(failure3) != null) {
            // A ConfigSource created here is added to the fallback container only, not to the
            // holder's store. Unless resolveScope returns that same container, the next invoke
            // again misses in the store and reaches the cached copy only through the fallback.
            ServiceContainer fallbackStore = ServiceResolver6.resolveScope(scope, scope);
            Iterator it6 = ServiceContainer.getInstances(fallbackStore).iterator();
            Object obj6;
            while (true) {
                if (!it6.hasNext()) {
                    obj6 = null;
                    break;
                }
                obj6 = it6.next();
                if (obj6 instanceof ConfigSource) {
                    break;
                }
            }
            if (obj6 == null) {
                Function0 function06 = (Function0) ServiceContainer.getFactories(fallbackStore).get(Reflection.getOrCreateKotlinClass(ConfigSource.class));
                if (function06 == null || (obj6 = function06.invoke()) == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(ConfigSource.class));
                }
                ServiceContainer.getInstances(fallbackStore).add(obj6);
            }
            if (!(obj6 instanceof ConfigSource)) {
                obj6 = null;
            }
            failure3 = (ConfigSource) obj6;
            if (failure3 == null) {
                throw new ResolutionException(ClassNameHelper.getClassName(ConfigSource.class));
            }
        } else {
            ResultKt.throwOnFailure(failure3);
        }
        ConfigSource configSource = (ConfigSource) failure3;
        // Fourth dependency; its lookup starts from the holder's store even if every earlier type
        // came from the fallback.
        CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(AuthSession2.class), "DI CONTAINER", null, 12);
        Object failure4;
        try {
            ResultCompanion companion = ResultValue.Companion;
            ServiceContainer store$sdk_release4 = DiContainerHolder.getStore(scope);
            Iterator it7 = ServiceContainer.getInstances(store$sdk_release4).iterator();
            Object obj7;
            while (true) {
                if (!it7.hasNext()) {
                    obj7 = null;
                    break;
                }
                obj7 = it7.next();
                if (obj7 instanceof AuthSession2) {
                    break;
                }
            }
            if (obj7 == null) {
                LinkedHashMap factories = ServiceContainer.getFactories(store$sdk_release4);
                Function0 function07 = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AuthSession2.class));
                if (function07 == null || (obj7 = function07.invoke()) == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthSession2.class).getQualifiedName()));
                }
                ServiceContainer.getInstances(store$sdk_release4).add(obj7);
            }
            if (!(obj7 instanceof AuthSession2)) {
                obj7 = null;
            }
            failure4 = (AuthSession2) obj7;
            if (failure4 == null) {
                throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthSession2.class).getQualifiedName()));
            }
        } catch (Throwable th4) {
            ResultCompanion companion = ResultValue.Companion;
            failure4 = new Failure(th4);
        }
        if (ResultValue.exceptionOrNull(failure4) != null) {
            ServiceContainer fallbackStore = ServiceResolver6.resolveScope(scope, scope);
            Iterator it8 = ServiceContainer.getInstances(fallbackStore).iterator();
            Object obj8;
            while (true) {
                if (!it8.hasNext()) {
                    obj8 = null;
                    break;
                }
                obj8 = it8.next();
                if (obj8 instanceof AuthSession2) {
                    break;
                }
            }
            if (obj8 == null) {
                Function0 function08 = (Function0) ServiceContainer.getFactories(fallbackStore).get(Reflection.getOrCreateKotlinClass(AuthSession2.class));
                // If the fallback has neither an AuthSession2 instance nor a factory for it,
                // invoke ends here and StatePair and Context are never resolved.
                if (function08 == null || (obj8 = function08.invoke()) == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AuthSession2.class));
                }
                ServiceContainer.getInstances(fallbackStore).add(obj8);
            }
            if (!(obj8 instanceof AuthSession2)) {
                obj8 = null;
            }
            failure4 = (AuthSession2) obj8;
            if (failure4 == null) {
                throw new ResolutionException(ClassNameHelper.getClassName(AuthSession2.class));
            }
        } else {
            ResultKt.throwOnFailure(failure4);
        }
        AuthSession2 authSession2 = (AuthSession2) failure4;
        // StatePair follows the same two-container routine. Its factory, when used, runs after the
        // four earlier dependencies have been resolved.
        CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(StatePair.class), "DI CONTAINER", null, 12);
        Object failure5;
        try {
            ResultCompanion companion = ResultValue.Companion;
            ServiceContainer store$sdk_release5 = DiContainerHolder.getStore(scope);
            Iterator it9 = ServiceContainer.getInstances(store$sdk_release5).iterator();
            Object obj9;
            while (true) {
                if (!it9.hasNext()) {
                    obj9 = null;
                    break;
                }
                obj9 = it9.next();
                if (obj9 instanceof StatePair) {
                    break;
                }
            }
            if (obj9 == null) {
                LinkedHashMap factories = ServiceContainer.getFactories(store$sdk_release5);
                Function0 function09 = (Function0) factories.get(Reflection.getOrCreateKotlinClass(StatePair.class));
                if (function09 == null || (obj9 = function09.invoke()) == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(StatePair.class).getQualifiedName()));
                }
                ServiceContainer.getInstances(store$sdk_release5).add(obj9);
            }
            if (!(obj9 instanceof StatePair)) {
                obj9 = null;
            }
            failure5 = (StatePair) obj9;
            if (failure5 == null) {
                throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(StatePair.class).getQualifiedName()));
            }
        } catch (Throwable th5) {
            ResultCompanion companion = ResultValue.Companion;
            failure5 = new Failure(th5);
        }
        if (ResultValue.exceptionOrNull(failure5) != null) {
            ServiceContainer fallbackStore = ServiceResolver6.resolveScope(scope, scope);
            Iterator it10 = ServiceContainer.getInstances(fallbackStore).iterator();
            Object obj10;
            while (true) {
                if (!it10.hasNext()) {
                    obj10 = null;
                    break;
                }
                obj10 = it10.next();
                if (obj10 instanceof StatePair) {
                    break;
                }
            }
            if (obj10 == null) {
                Function0 function010 = (Function0) ServiceContainer.getFactories(fallbackStore).get(Reflection.getOrCreateKotlinClass(StatePair.class));
                // A null result from a registered factory is handled exactly like a missing
                // factory and ends invoke with ResolutionException.
                if (function010 == null || (obj10 = function010.invoke()) == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(StatePair.class));
                }
                ServiceContainer.getInstances(fallbackStore).add(obj10);
            }
            if (!(obj10 instanceof StatePair)) {
                obj10 = null;
            }
            failure5 = (StatePair) obj10;
            if (failure5 == null) {
                throw new ResolutionException(ClassNameHelper.getClassName(StatePair.class));
            }
        } else {
            ResultKt.throwOnFailure(failure5);
        }
        StatePair statePair = (StatePair) failure5;
        // Context is resolved last and matched with instanceof, so any Context subclass in the
        // list, such as an Application or an Activity, satisfies it. The first one in iteration
        // order wins.
        CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(Context.class), "DI CONTAINER", null, 12);
        Object failure6;
        try {
            ResultCompanion companion = ResultValue.Companion;
            ServiceContainer store$sdk_release6 = DiContainerHolder.getStore(scope);
            Iterator it11 = ServiceContainer.getInstances(store$sdk_release6).iterator();
            Object obj11;
            while (true) {
                if (!it11.hasNext()) {
                    obj11 = null;
                    break;
                }
                obj11 = it11.next();
                if (obj11 instanceof Context) {
                    break;
                }
            }
            if (obj11 == null) {
                LinkedHashMap factories = ServiceContainer.getFactories(store$sdk_release6);
                Function0 function011 = (Function0) factories.get(Reflection.getOrCreateKotlinClass(Context.class));
                // A factory registered under Context's KClass is consulted only when no Context
                // object is already in the holder's store.
                if (function011 == null || (obj11 = function011.invoke()) == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(Context.class).getQualifiedName()));
                }
                ServiceContainer.getInstances(store$sdk_release6).add(obj11);
            }
            if (!(obj11 instanceof Context)) {
                obj11 = null;
            }
            failure6 = (Context) obj11;
            if (failure6 == null) {
                throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(Context.class).getQualifiedName()));
            }
        } catch (Throwable th6) {
            ResultCompanion companion = ResultValue.Companion;
            failure6 = new Failure(th6);
        }
        if (ResultValue.exceptionOrNull(failure6) != null) {
            ServiceContainer fallbackStore = ServiceResolver6.resolveScope(scope, scope);
            Iterator it12 = ServiceContainer.getInstances(fallbackStore).iterator();
            Object obj12;
            while (true) {
                if (!it12.hasNext()) {
                    obj12 = null;
                    break;
                }
                obj12 = it12.next();
                if (obj12 instanceof Context) {
                    break;
                }
            }
            if (obj12 == null) {
                Function0 function012 = (Function0) ServiceContainer.getFactories(fallbackStore).get(Reflection.getOrCreateKotlinClass(Context.class));
                if (function012 == null || (obj12 = function012.invoke()) == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(Context.class));
                }
                ServiceContainer.getInstances(fallbackStore).add(obj12);
            }
            if (!(obj12 instanceof Context)) {
                obj12 = null;
            }
            failure6 = (Context) obj12;
            if (failure6 == null) {
                throw new ResolutionException(ClassNameHelper.getClassName(Context.class));
            }
        } else {
            ResultKt.throwOnFailure(failure6);
        }
        Context context = (Context) failure6;
        // Every argument is non-null, since each block either assigned an instance that passed its
        // type check or threw.
        return new CheckConfigUseCase(appScopeHolder, actionHandler2, configSource, authSession2, statePair, context);
    }
}
