/*
 * Builds a StateDispatcher by resolving seven collaborators from a dependency container reached
 * through DiContainerHolder, one after another in constructor order. Each collaborator goes
 * through the same two-stage lookup. First the holder's own store is scanned for an existing
 * instance, then its registered factory is tried and the new object is added to that store. Any
 * failure in that stage is kept as a Kotlin Result failure, and the lookup is repeated against the
 * container returned by ServiceResolver6.resolveScope. A failure in the second stage ends the
 * whole call and leaves invoke unchanged through a generic rethrow helper.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.jvm.internal.Lambda;
import unnamed.ReflectionAccess;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import unnamed.ResultValue;

/**
 * Zero-argument Kotlin lambda whose only state is the captured holder. Each call resolves all
 * seven dependencies again, so a later call may get instances that an earlier call added to the
 * containers.
 */
public final class DependenciesProvider extends Lambda implements Function0 {
    /**
     * Source of both containers: it is read through DiContainerHolder.getStore for the first stage
     * and passed twice to ServiceResolver6.resolveScope for the fallback.
     */
    public final DiContainerHolder container;

    public DependenciesProvider(DiContainerHolder diContainerHolder) {
        // Arity 0 matches Function0.invoke.
        super(0);
        this.container = diContainerHolder;
    }

    /*
     * Each dependency is looked up in the container's store first; if that fails,
     * it is looked up again in the scope resolved through ServiceResolver6.
     */
    @Override // kotlin.jvm.functions.Function0
    public final StateDispatcher invoke() {
        // Outer guard: exceptions raised outside the per-dependency inner try blocks reach the
        // catch at the end and leave through rethrow. These include every fallback-stage
        // ResolutionException and any error from a fallback factory.
        try {
            DiContainerHolder container = this.container;
            // Each dependency is reported through CommonUtils.logError with its Kotlin class and
            // the tag "DI CONTAINER" before it is looked up; the trailing arguments are passed as
            // given.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", ReflectionAccess.factory.getOrCreateKotlinClass(ScreenDependencies.class), "DI CONTAINER", null, 12);
            Object screenDependenciesResult;
            // Everything in this block (store scan, factory call and type check) is caught below
            // and stored as a Failure instead of propagating. A missing or broken store entry
            // therefore leads to the fallback rather than to an error.
            try {
                ServiceContainer store = DiContainerHolder.getStore(container);
                // Linear scan that stops at the first element passing instanceof. A subclass
                // instance also matches, and if several qualify the earliest in iteration order
                // wins.
                Iterator it = ServiceContainer.getInstances(store).iterator();
                Object next = null;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next2 = it.next();
                    if (next2 instanceof ScreenDependencies) {
                        next = next2;
                        break;
                    }
                }
                // No instance was found, so the factory map is consulted, keyed by the Kotlin
                // class object from ReflectionAccess. A produced object is appended to the store's
                // instances so that the scan above can find it on a later lookup.
                if (next == null) {
                    Function0 function0 = (Function0) ServiceContainer.getFactories(store).get(ReflectionAccess.factory.getOrCreateKotlinClass(ScreenDependencies.class));
                    next = function0 != null ? function0.invoke() : null;
                    // Both an absent factory and a factory returning null end here; the exception
                    // is caught a few lines down, not thrown out of invoke.
                    if (next == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(ReflectionAccess.factory.getOrCreateKotlinClass(ScreenDependencies.class).getQualifiedName()));
                    }
                    ServiceContainer.getInstances(store).add(next);
                }
                // Checks the type of whatever the scan or factory produced; an object from the
                // factory is already in the instances list at this point.
                screenDependenciesResult = next instanceof ScreenDependencies ? (ScreenDependencies) next : null;
                if (screenDependenciesResult == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(ReflectionAccess.factory.getOrCreateKotlinClass(ScreenDependencies.class).getQualifiedName()));
                }
            } catch (Throwable th) {
                // Worked case: with no matching instance and no factory in the store, the
                // ResolutionException lands here and becomes a Failure. The check below then sends
                // the lookup to the resolved scope.
                screenDependenciesResult = new Failure(th);
            }
            // exceptionOrNull is non-null only for a Failure. In that case the scope container
            // repeats the scan, factory and add steps, but errors here are not caught locally and
            // abort the whole method.
            if (ResultValue.exceptionOrNull(screenDependenciesResult) != null) {
                // resolveScope receives the same holder as both arguments. The returned container
                // is used exactly like the store, and a newly built instance is added to it, not
                // to the store.
                ServiceContainer resolveScope = ServiceResolver6.resolveScope(container, container);
                Iterator it2 = ServiceContainer.getInstances(resolveScope).iterator();
                Object next3 = null;
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    Object next4 = it2.next();
                    if (next4 instanceof ScreenDependencies) {
                        next3 = next4;
                        break;
                    }
                }
                if (next3 == null) {
                    Function0 function02 = (Function0) ServiceContainer.getFactories(resolveScope).get(ReflectionAccess.factory.getOrCreateKotlinClass(ScreenDependencies.class));
                    next3 = function02 != null ? function02.invoke() : null;
                    if (next3 == null) {
                        // Fallback errors carry ClassNameHelper's name for the class, while
                        // store-stage errors use describeMissing with the qualified name. Only
                        // these fallback messages can reach the caller, because store-stage
                        // exceptions are turned into a Failure.
                        throw new ResolutionException(ClassNameHelper.getClassName(ScreenDependencies.class));
                    }
                    ServiceContainer.getInstances(resolveScope).add(next3);
                }
                screenDependenciesResult = next3 instanceof ScreenDependencies ? (ScreenDependencies) next3 : null;
                if (screenDependenciesResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(ScreenDependencies.class));
                }
            } else {
                // Success path: throwOnFailure does nothing for a value that is not a Failure, so
                // the found instance passes through to the cast below.
                ResultKt.throwOnFailure(screenDependenciesResult);
            }
            // Both branches leave a ScreenDependencies in the variable at this point, so this cast
            // cannot fail.
            ScreenDependencies screenDependencies = (ScreenDependencies) screenDependenciesResult;
            // ResponseHandler is resolved by the same two-stage steps, and only after
            // ScreenDependencies succeeded. An error from here on leaves any instance already
            // added to either container in place.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", ReflectionAccess.factory.getOrCreateKotlinClass(ResponseHandler.class), "DI CONTAINER", null, 12);
            Object responseHandlerResult;
            try {
                ServiceContainer store2 = DiContainerHolder.getStore(container);
                Iterator it3 = ServiceContainer.getInstances(store2).iterator();
                Object next5 = null;
                while (true) {
                    if (!it3.hasNext()) {
                        break;
                    }
                    Object next6 = it3.next();
                    if (next6 instanceof ResponseHandler) {
                        next5 = next6;
                        break;
                    }
                }
                if (next5 == null) {
                    Function0 function03 = (Function0) ServiceContainer.getFactories(store2).get(ReflectionAccess.factory.getOrCreateKotlinClass(ResponseHandler.class));
                    next5 = function03 != null ? function03.invoke() : null;
                    if (next5 == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(ReflectionAccess.factory.getOrCreateKotlinClass(ResponseHandler.class).getQualifiedName()));
                    }
                    ServiceContainer.getInstances(store2).add(next5);
                }
                responseHandlerResult = next5 instanceof ResponseHandler ? (ResponseHandler) next5 : null;
                if (responseHandlerResult == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(ReflectionAccess.factory.getOrCreateKotlinClass(ResponseHandler.class).getQualifiedName()));
                }
            } catch (Throwable th2) {
                // If the fallback below succeeds, the exception held in this Failure is dropped
                // without being logged or thrown.
                responseHandlerResult = new Failure(th2);
            }
            // Scope fallback for ResponseHandler; a ResolutionException here skips all later
            // lookups and no StateDispatcher is built.
            if (ResultValue.exceptionOrNull(responseHandlerResult) != null) {
                ServiceContainer resolveScope2 = ServiceResolver6.resolveScope(container, container);
                Iterator it4 = ServiceContainer.getInstances(resolveScope2).iterator();
                Object next7 = null;
                while (true) {
                    if (!it4.hasNext()) {
                        break;
                    }
                    Object next8 = it4.next();
                    if (next8 instanceof ResponseHandler) {
                        next7 = next8;
                        break;
                    }
                }
                if (next7 == null) {
                    Function0 function04 = (Function0) ServiceContainer.getFactories(resolveScope2).get(ReflectionAccess.factory.getOrCreateKotlinClass(ResponseHandler.class));
                    next7 = function04 != null ? function04.invoke() : null;
                    if (next7 == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(ResponseHandler.class));
                    }
                    ServiceContainer.getInstances(resolveScope2).add(next7);
                }
                responseHandlerResult = next7 instanceof ResponseHandler ? (ResponseHandler) next7 : null;
                if (responseHandlerResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(ResponseHandler.class));
                }
            } else {
                ResultKt.throwOnFailure(responseHandlerResult);
            }
            ResponseHandler responseHandler = (ResponseHandler) responseHandlerResult;
            // PairHolder, the third constructor argument, resolved with the same store-then-scope
            // steps.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", ReflectionAccess.factory.getOrCreateKotlinClass(PairHolder.class), "DI CONTAINER", null, 12);
            Object pairHolderResult;
            try {
                ServiceContainer store3 = DiContainerHolder.getStore(container);
                Iterator it5 = ServiceContainer.getInstances(store3).iterator();
                Object next9 = null;
                while (true) {
                    if (!it5.hasNext()) {
                        break;
                    }
                    Object next10 = it5.next();
                    if (next10 instanceof PairHolder) {
                        next9 = next10;
                        break;
                    }
                }
                if (next9 == null) {
                    Function0 function05 = (Function0) ServiceContainer.getFactories(store3).get(ReflectionAccess.factory.getOrCreateKotlinClass(PairHolder.class));
                    next9 = function05 != null ? function05.invoke() : null;
                    if (next9 == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(ReflectionAccess.factory.getOrCreateKotlinClass(PairHolder.class).getQualifiedName()));
                    }
                    ServiceContainer.getInstances(store3).add(next9);
                }
                pairHolderResult = next9 instanceof PairHolder ? (PairHolder) next9 : null;
                if (pairHolderResult == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(ReflectionAccess.factory.getOrCreateKotlinClass(PairHolder.class).getQualifiedName()));
                }
            } catch (Throwable th3) {
                pairHolderResult = new Failure(th3);
            }
            // Scope fallback for PairHolder, using its own call to resolveScope, as each
            // dependency does.
            if (ResultValue.exceptionOrNull(pairHolderResult) != null) {
                ServiceContainer resolveScope3 = ServiceResolver6.resolveScope(container, container);
                Iterator it6 = ServiceContainer.getInstances(resolveScope3).iterator();
                Object next11 = null;
                while (true) {
                    if (!it6.hasNext()) {
                        break;
                    }
                    Object next12 = it6.next();
                    if (next12 instanceof PairHolder) {
                        next11 = next12;
                        break;
                    }
                }
                if (next11 == null) {
                    Function0 function06 = (Function0) ServiceContainer.getFactories(resolveScope3).get(ReflectionAccess.factory.getOrCreateKotlinClass(PairHolder.class));
                    next11 = function06 != null ? function06.invoke() : null;
                    if (next11 == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(PairHolder.class));
                    }
                    ServiceContainer.getInstances(resolveScope3).add(next11);
                }
                pairHolderResult = next11 instanceof PairHolder ? (PairHolder) next11 : null;
                if (pairHolderResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(PairHolder.class));
                }
            } else {
                ResultKt.throwOnFailure(pairHolderResult);
            }
            PairHolder pairHolder = (PairHolder) pairHolderResult;
            // LinkInformationHandler, the fourth constructor argument, resolved the same way.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", ReflectionAccess.factory.getOrCreateKotlinClass(LinkInformationHandler.class), "DI CONTAINER", null, 12);
            Object linkInformationHandlerResult;
            try {
                ServiceContainer store4 = DiContainerHolder.getStore(container);
                Iterator it7 = ServiceContainer.getInstances(store4).iterator();
                Object next13 = null;
                while (true) {
                    if (!it7.hasNext()) {
                        break;
                    }
                    Object next14 = it7.next();
                    if (next14 instanceof LinkInformationHandler) {
                        next13 = next14;
                        break;
                    }
                }
                if (next13 == null) {
                    Function0 function07 = (Function0) ServiceContainer.getFactories(store4).get(ReflectionAccess.factory.getOrCreateKotlinClass(LinkInformationHandler.class));
                    next13 = function07 != null ? function07.invoke() : null;
                    if (next13 == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(ReflectionAccess.factory.getOrCreateKotlinClass(LinkInformationHandler.class).getQualifiedName()));
                    }
                    ServiceContainer.getInstances(store4).add(next13);
                }
                linkInformationHandlerResult = next13 instanceof LinkInformationHandler ? (LinkInformationHandler) next13 : null;
                if (linkInformationHandlerResult == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(ReflectionAccess.factory.getOrCreateKotlinClass(LinkInformationHandler.class).getQualifiedName()));
                }
            } catch (Throwable th4) {
                linkInformationHandlerResult = new Failure(th4);
            }
            // Scope fallback for LinkInformationHandler; a ResolutionException here skips
            // StateFlowObserver and both AppTokenService lookups.
            if (ResultValue.exceptionOrNull(linkInformationHandlerResult) != null) {
                ServiceContainer resolveScope4 = ServiceResolver6.resolveScope(container, container);
                Iterator it8 = ServiceContainer.getInstances(resolveScope4).iterator();
                Object next15 = null;
                while (true) {
                    if (!it8.hasNext()) {
                        break;
                    }
                    Object next16 = it8.next();
                    if (next16 instanceof LinkInformationHandler) {
                        next15 = next16;
                        break;
                    }
                }
                if (next15 == null) {
                    Function0 function08 = (Function0) ServiceContainer.getFactories(resolveScope4).get(ReflectionAccess.factory.getOrCreateKotlinClass(LinkInformationHandler.class));
                    next15 = function08 != null ? function08.invoke() : null;
                    if (next15 == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(LinkInformationHandler.class));
                    }
                    ServiceContainer.getInstances(resolveScope4).add(next15);
                }
                linkInformationHandlerResult = next15 instanceof LinkInformationHandler ? (LinkInformationHandler) next15 : null;
                if (linkInformationHandlerResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(LinkInformationHandler.class));
                }
            } else {
                ResultKt.throwOnFailure(linkInformationHandlerResult);
            }
            LinkInformationHandler linkInformationHandler = (LinkInformationHandler) linkInformationHandlerResult;
            // StateFlowObserver, the fifth constructor argument, resolved the same way.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", ReflectionAccess.factory.getOrCreateKotlinClass(StateFlowObserver.class), "DI CONTAINER", null, 12);
            Object stateFlowObserverResult;
            try {
                ServiceContainer store5 = DiContainerHolder.getStore(container);
                Iterator it9 = ServiceContainer.getInstances(store5).iterator();
                Object next17 = null;
                while (true) {
                    if (!it9.hasNext()) {
                        break;
                    }
                    Object next18 = it9.next();
                    if (next18 instanceof StateFlowObserver) {
                        next17 = next18;
                        break;
                    }
                }
                if (next17 == null) {
                    Function0 function09 = (Function0) ServiceContainer.getFactories(store5).get(ReflectionAccess.factory.getOrCreateKotlinClass(StateFlowObserver.class));
                    next17 = function09 != null ? function09.invoke() : null;
                    if (next17 == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(ReflectionAccess.factory.getOrCreateKotlinClass(StateFlowObserver.class).getQualifiedName()));
                    }
                    ServiceContainer.getInstances(store5).add(next17);
                }
                stateFlowObserverResult = next17 instanceof StateFlowObserver ? (StateFlowObserver) next17 : null;
                if (stateFlowObserverResult == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(ReflectionAccess.factory.getOrCreateKotlinClass(StateFlowObserver.class).getQualifiedName()));
                }
            } catch (Throwable th5) {
                stateFlowObserverResult = new Failure(th5);
            }
            // Scope fallback for StateFlowObserver; as in every fallback, a null factory result or
            // a wrong type ends the call.
            if (ResultValue.exceptionOrNull(stateFlowObserverResult) != null) {
                ServiceContainer resolveScope5 = ServiceResolver6.resolveScope(container, container);
                Iterator it10 = ServiceContainer.getInstances(resolveScope5).iterator();
                Object next19 = null;
                while (true) {
                    if (!it10.hasNext()) {
                        break;
                    }
                    Object next20 = it10.next();
                    if (next20 instanceof StateFlowObserver) {
                        next19 = next20;
                        break;
                    }
                }
                if (next19 == null) {
                    Function0 function010 = (Function0) ServiceContainer.getFactories(resolveScope5).get(ReflectionAccess.factory.getOrCreateKotlinClass(StateFlowObserver.class));
                    next19 = function010 != null ? function010.invoke() : null;
                    if (next19 == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(StateFlowObserver.class));
                    }
                    ServiceContainer.getInstances(resolveScope5).add(next19);
                }
                stateFlowObserverResult = next19 instanceof StateFlowObserver ? (StateFlowObserver) next19 : null;
                if (stateFlowObserverResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(StateFlowObserver.class));
                }
            } else {
                ResultKt.throwOnFailure(stateFlowObserverResult);
            }
            StateFlowObserver stateFlowObserver = (StateFlowObserver) stateFlowObserverResult;
            // AppTokenService is resolved here for the sixth constructor argument with the same
            // steps.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", ReflectionAccess.factory.getOrCreateKotlinClass(AppTokenService.class), "DI CONTAINER", null, 12);
            Object appTokenServiceResult;
            try {
                ServiceContainer store6 = DiContainerHolder.getStore(container);
                Iterator it11 = ServiceContainer.getInstances(store6).iterator();
                Object next21 = null;
                while (true) {
                    if (!it11.hasNext()) {
                        break;
                    }
                    Object next22 = it11.next();
                    if (next22 instanceof AppTokenService) {
                        next21 = next22;
                        break;
                    }
                }
                if (next21 == null) {
                    Function0 function011 = (Function0) ServiceContainer.getFactories(store6).get(ReflectionAccess.factory.getOrCreateKotlinClass(AppTokenService.class));
                    next21 = function011 != null ? function011.invoke() : null;
                    if (next21 == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(ReflectionAccess.factory.getOrCreateKotlinClass(AppTokenService.class).getQualifiedName()));
                    }
                    ServiceContainer.getInstances(store6).add(next21);
                }
                appTokenServiceResult = next21 instanceof AppTokenService ? (AppTokenService) next21 : null;
                if (appTokenServiceResult == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(ReflectionAccess.factory.getOrCreateKotlinClass(AppTokenService.class).getQualifiedName()));
                }
            } catch (Throwable th6) {
                appTokenServiceResult = new Failure(th6);
            }
            // Scope fallback for the sixth argument; an instance built here is added to the scope
            // container before the second AppTokenService lookup starts.
            if (ResultValue.exceptionOrNull(appTokenServiceResult) != null) {
                ServiceContainer resolveScope6 = ServiceResolver6.resolveScope(container, container);
                Iterator it12 = ServiceContainer.getInstances(resolveScope6).iterator();
                Object next23 = null;
                while (true) {
                    if (!it12.hasNext()) {
                        break;
                    }
                    Object next24 = it12.next();
                    if (next24 instanceof AppTokenService) {
                        next23 = next24;
                        break;
                    }
                }
                if (next23 == null) {
                    Function0 function012 = (Function0) ServiceContainer.getFactories(resolveScope6).get(ReflectionAccess.factory.getOrCreateKotlinClass(AppTokenService.class));
                    next23 = function012 != null ? function012.invoke() : null;
                    if (next23 == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(AppTokenService.class));
                    }
                    ServiceContainer.getInstances(resolveScope6).add(next23);
                }
                appTokenServiceResult = next23 instanceof AppTokenService ? (AppTokenService) next23 : null;
                if (appTokenServiceResult == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AppTokenService.class));
                }
            } else {
                ResultKt.throwOnFailure(appTokenServiceResult);
            }
            AppTokenService appTokenService = (AppTokenService) appTokenServiceResult;
            // AppTokenService is resolved a second time with identical steps. This pass scans the
            // containers after the first pass's additions, and its result fills the seventh
            // argument.
            CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", ReflectionAccess.factory.getOrCreateKotlinClass(AppTokenService.class), "DI CONTAINER", null, 12);
            Object appTokenService2Result;
            try {
                ServiceContainer store7 = DiContainerHolder.getStore(container);
                Iterator it13 = ServiceContainer.getInstances(store7).iterator();
                Object next25 = null;
                while (true) {
                    if (!it13.hasNext()) {
                        break;
                    }
                    Object next26 = it13.next();
                    if (next26 instanceof AppTokenService) {
                        next25 = next26;
                        break;
                    }
                }
                if (next25 == null) {
                    Function0 function013 = (Function0) ServiceContainer.getFactories(store7).get(ReflectionAccess.factory.getOrCreateKotlinClass(AppTokenService.class));
                    next25 = function013 != null ? function013.invoke() : null;
                    if (next25 == null) {
                        throw new ResolutionException(ServiceContainer.describeMissing(ReflectionAccess.factory.getOrCreateKotlinClass(AppTokenService.class).getQualifiedName()));
                    }
                    ServiceContainer.getInstances(store7).add(next25);
                }
                appTokenService2Result = next25 instanceof AppTokenService ? (AppTokenService) next25 : null;
                if (appTokenService2Result == null) {
                    throw new ResolutionException(ServiceContainer.describeMissing(ReflectionAccess.factory.getOrCreateKotlinClass(AppTokenService.class).getQualifiedName()));
                }
            } catch (Throwable th7) {
                appTokenService2Result = new Failure(th7);
            }
            // Scope fallback for the seventh argument, the last dependency; success here is the
            // only path to the constructor call below.
            if (ResultValue.exceptionOrNull(appTokenService2Result) != null) {
                ServiceContainer resolveScope7 = ServiceResolver6.resolveScope(container, container);
                Iterator it14 = ServiceContainer.getInstances(resolveScope7).iterator();
                Object next27 = null;
                while (true) {
                    if (!it14.hasNext()) {
                        break;
                    }
                    Object next28 = it14.next();
                    if (next28 instanceof AppTokenService) {
                        next27 = next28;
                        break;
                    }
                }
                if (next27 == null) {
                    Function0 function014 = (Function0) ServiceContainer.getFactories(resolveScope7).get(ReflectionAccess.factory.getOrCreateKotlinClass(AppTokenService.class));
                    next27 = function014 != null ? function014.invoke() : null;
                    if (next27 == null) {
                        throw new ResolutionException(ClassNameHelper.getClassName(AppTokenService.class));
                    }
                    ServiceContainer.getInstances(resolveScope7).add(next27);
                }
                appTokenService2Result = next27 instanceof AppTokenService ? (AppTokenService) next27 : null;
                if (appTokenService2Result == null) {
                    throw new ResolutionException(ClassNameHelper.getClassName(AppTokenService.class));
                }
            } else {
                ResultKt.throwOnFailure(appTokenService2Result);
            }
            AppTokenService appTokenService2 = (AppTokenService) appTokenService2Result;
            // Arguments follow the resolution order above; the two AppTokenService values take the
            // last two positions.
            return new StateDispatcher(screenDependencies, responseHandler, pairHolder, linkInformationHandler, stateFlowObserver, appTokenService, appTokenService2);
        } catch (Throwable undeclared) {
            // Hands whatever was caught, checked or unchecked, to rethrow, which throws that same
            // object. The surrounding throw only satisfies the compiler, since rethrow never
            // returns.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without having to declare checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so it never fails at runtime and the original throwable is
        // thrown as is. The RuntimeException return type exists only so callers can write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
