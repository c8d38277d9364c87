/*
 * Builds one AppTokenManager per call by resolving twenty-one dependencies in a fixed order and
 * passing them, in that same order, to its constructor. Each dependency is first looked up in the
 * store that DiContainerHolder.getStore returns, under a guard that turns any failure into a
 * Kotlin Result failure value. Only when that failure is detected is the store from
 * ServiceResolver6.resolveScope tried, and that attempt has no guard. Both stores are used the
 * same way: an instances list is scanned by type, a factories map keyed by Kotlin class supplies a
 * creator on a miss, and any created object is appended to that store's list so later scans find
 * it. The container holder is the only state the class keeps, and any exception that escapes a
 * dependency ends the whole build through rethrow.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.jvm.internal.Reflection;
import kotlin.ResultKt;
import kotlin.jvm.internal.Lambda;
import unnamed.ResultValue;
/**
 * Фабрика для создания AppTokenManager.
 * Каждая зависимость ищется среди экземпляров контейнера или создаётся его фабрикой;
 * при ошибке поиск повторяется в хранилище, полученном через ServiceResolver6.
 */
public final class AppTokenManagerFactory extends Lambda implements Function0 {
   /**
    * Assigned once by the constructor and never changed here, so all twenty-one lookups in one
    * invoke start from the same holder. Being public final, it can be read from outside but not
    * replaced.
    */
   public final DiContainerHolder container;

   /**
    * Only stores the holder; no lookup happens here, so a store that lacks an entry shows up only
    * when invoke runs.
    */
   public AppTokenManagerFactory(DiContainerHolder container) {
      // Kotlin's Lambda base class takes the function's arity; zero matches Function0, whose
      // invoke takes no arguments.
      super(0);
      this.container = container;
   }

   /**
    * Dependencies are settled strictly one after another, so a factory for a later dependency runs
    * only after every earlier one has been found or created. The first dependency that fails in
    * both attempts ends the call, and no AppTokenManager is built. Objects already appended to a
    * store by earlier factories stay there, so a repeated invoke finds them by scanning instead of
    * creating them again. The return type narrows Function0's Object result, so callers going
    * through Function0 still receive this object.
    */
   @Override
   public final AppTokenManager invoke() {
      // One outer guard covers every lookup and the constructor call. It neither translates nor
      // wraps anything: it passes the Throwable to rethrow, so that checked exceptions raised by
      // factories can leave a method that declares none.
      try {
         // Each dependency block takes a fresh local, but every one of them holds this.container,
         // so all lookups in this method read and grow the same stores.
         DiContainerHolder serviceHolder3Container = this.container;
         // Made once per dependency on each invoke, before any lookup, so it runs whether the
         // dependency is then found, created or missing. The trailing null and 12 are passed the
         // same way in all twenty-one calls.
         CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
               Reflection.getOrCreateKotlinClass(ServiceHolder3.class), "DI CONTAINER", null, 12);
         Object serviceHolder3Result;
         // Anything thrown inside this guard is caught at its end and kept as a value, including
         // an exception from the factory itself or from the checks below, so the first attempt
         // never leaves invoke directly.
         try {
            // This is the primary store. Its instances list and factories map are shared state, so
            // whatever this lookup appends is seen by every later lookup in this store, both in
            // this call and in later ones.
            ServiceContainer store = DiContainerHolder.getStore(serviceHolder3Container);
            // The iterator serves only the scan and is finished before the factory runs, so the
            // append further down never happens while this iteration is open.
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object candidate;
            // The loop stops at the first element that passes instanceof ServiceHolder3,
            // subclasses included. Example: with instances [s, h1, h2], where s has another type
            // and h1 and h2 are ServiceHolder3, the first pass takes s and loops again, and the
            // second takes h1 and exits. So h1 is used and h2 is never reached. A null element
            // fails instanceof and is skipped like a wrong type.
            do {
               // With an empty list, or after the last element, the loop leaves with null. A
               // matching element is never null, so null here means no match at all.
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               // Each scan is linear in the length of the instances list, so the cost of an invoke
               // grows with how many objects the store already holds.
               candidate = iterator.next();
            } while (!(candidate instanceof ServiceHolder3));
            // The factory is consulted only when the scan found nothing. Once a product is in the
            // list, later lookups of this type in this store use it and never call the factory
            // again.
            if (candidate == null) {
               // The factory key is the same Reflection.a value that is passed to the log call above.
               Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(ServiceHolder3.class));
               // The order of this test matters. With no map entry the factory is never called,
               // and a factory that returns null is handled the same way as a missing entry. Both
               // cases throw ResolutionException here, which the catch below turns into a failure
               // value.
               if (factory == null || (candidate = factory.invoke()) == null) {
                  // First-attempt messages are built by describeMissing from the Kotlin qualified
                  // name. The fallback attempt below builds its messages with ClassNameHelper
                  // instead, so the two attempts report a miss in different forms.
                  throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ServiceHolder3.class).getQualifiedName()));
               }
               // The product is appended before the type test below, so it stays in the instances
               // list even if that test then throws. A product that is a ServiceHolder3 is what
               // later scans return, and the factory is not called for it again.
               ServiceContainer.getInstances(store).add(candidate);
            }
            // A candidate of another type becomes null here instead of raising ClassCastException,
            // so a mismatch surfaces as ResolutionException. A candidate found by the scan always
            // passes; only a factory product can fail this test.
            serviceHolder3Result = (ServiceHolder3) (!(candidate instanceof ServiceHolder3) ? null : candidate);
            // Null at this point can only mean that the factory returned an object that is not a
            // ServiceHolder3.
            if (serviceHolder3Result == null) {
               throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ServiceHolder3.class).getQualifiedName()));
            }
         } catch (Throwable e) {
            // createFailure wraps the Throwable in Kotlin's Result failure form. That is why the
            // result variable is typed Object: it holds either the checked ServiceHolder3 or this
            // wrapper. The exception is neither rethrown nor recorded anywhere else here.
            serviceHolder3Result = ResultKt.createFailure(e);
         }
         // The second lookup runs only when ResultValue.exceptionOrNull returns non-null for the kept result. It has no
         // try of its own, so a failure there skips every later dependency and goes to the outer
         // catch. Only the exception from this second attempt leaves invoke.
         if (ResultValue.exceptionOrNull(serviceHolder3Result) != null) {
            // The fallback store comes from ServiceResolver6.resolveScope, which is given the same
            // holder as both arguments. The scan, the factory call and the append then act on that
            // store, so an object created here is appended to its instances list and not to the
            // primary one.
            ServiceContainer store = ServiceResolver6.resolveScope(serviceHolder3Container, serviceHolder3Container);
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object candidate;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
            } while (!(candidate instanceof ServiceHolder3));
            // As in the first attempt, a matching object already in the fallback store is
            // preferred over that store's factory.
            if (candidate == null) {
               Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(ServiceHolder3.class));
               if (factory == null || (candidate = factory.invoke()) == null) {
                  // In this attempt the message comes from ClassNameHelper.getClassName on the
                  // Java class and not from describeMissing on the Kotlin name. Any
                  // ResolutionException that reaches the caller therefore carries this form.
                  throw new ResolutionException(ClassNameHelper.getClassName(ServiceHolder3.class));
               }
               ServiceContainer.getInstances(store).add(candidate);
            }
            // The guard against a wrongly typed factory product is the same as before, and the
            // appended object stays in the fallback store whether or not this test passes.
            serviceHolder3Result = (ServiceHolder3) (!(candidate instanceof ServiceHolder3) ? null : candidate);
            if (serviceHolder3Result == null) {
               throw new ResolutionException(ClassNameHelper.getClassName(ServiceHolder3.class));
            }
         } else {
            // Reached only when ResultValue.exceptionOrNull returned null; the kept result is then used as the
            // dependency.
            ResultKt.throwOnFailure(serviceHolder3Result);
         }
         // To get here, the value must have passed an instanceof ServiceHolder3 test in one of the
         // two attempts, so this cast cannot fail.
         ServiceHolder3 serviceHolder3 = (ServiceHolder3) serviceHolder3Result;

         // This is the second dependency, looked up only after ServiceHolder3 is settled. Anything
         // appended to the primary store while settling ServiceHolder3 is already in the list this
         // scan walks.
         DiContainerHolder dependencyBundleContainer = this.container;
         // The log calls are made in the same order as the constructor arguments, so their
         // sequence shows how far the build got before any failure.
         CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
               Reflection.getOrCreateKotlinClass(DependencyBundle.class), "DI CONTAINER", null, 12);
         Object dependencyBundleResult;
         try {
            ServiceContainer store = DiContainerHolder.getStore(dependencyBundleContainer);
            // Each block asks getInstances again instead of reusing an earlier iterator, so it
            // sees every element appended by the blocks before it.
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object candidate;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
            } while (!(candidate instanceof DependencyBundle));
            // Example over two calls of invoke: on the first call the list holds no
            // DependencyBundle, so the factory runs and its product d is appended. On the second
            // call the scan finds d and the factory is skipped, so both AppTokenManager objects
            // receive the same d.
            if (candidate == null) {
               Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(DependencyBundle.class));
               if (factory == null || (candidate = factory.invoke()) == null) {
                  throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(DependencyBundle.class).getQualifiedName()));
               }
               ServiceContainer.getInstances(store).add(candidate);
            }
            dependencyBundleResult = (DependencyBundle) (!(candidate instanceof DependencyBundle) ? null : candidate);
            if (dependencyBundleResult == null) {
               throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(DependencyBundle.class).getQualifiedName()));
            }
         } catch (Throwable e) {
            // A failure here does not stop the build yet; it only decides, at the test below,
            // whether the fallback store is tried.
            dependencyBundleResult = ResultKt.createFailure(e);
         }
         if (ResultValue.exceptionOrNull(dependencyBundleResult) != null) {
            // If this fallback lookup throws, the ServiceHolder3 resolved above is dropped
            // together with the call, but every object already appended to either store stays
            // there.
            ServiceContainer store = ServiceResolver6.resolveScope(dependencyBundleContainer, dependencyBundleContainer);
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object candidate;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
            } while (!(candidate instanceof DependencyBundle));
            if (candidate == null) {
               Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(DependencyBundle.class));
               if (factory == null || (candidate = factory.invoke()) == null) {
                  throw new ResolutionException(ClassNameHelper.getClassName(DependencyBundle.class));
               }
               ServiceContainer.getInstances(store).add(candidate);
            }
            dependencyBundleResult = (DependencyBundle) (!(candidate instanceof DependencyBundle) ? null : candidate);
            if (dependencyBundleResult == null) {
               throw new ResolutionException(ClassNameHelper.getClassName(DependencyBundle.class));
            }
         } else {
            // This call returns normally only for a value that is not a failure, and that value is
            // the DependencyBundle checked in the first attempt.
            ResultKt.throwOnFailure(dependencyBundleResult);
         }
         // After this cast, two of the twenty-one constructor arguments are in hand.
         DependencyBundle dependencyBundle = (DependencyBundle) dependencyBundleResult;

         // Third dependency. The holder is the same one as before, so the stores in play are the
         // ones the two lookups above already used and may have grown.
         DiContainerHolder tokenHolderContainer = this.container;
         CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
               Reflection.getOrCreateKotlinClass(TokenHolder.class), "DI CONTAINER", null, 12);
         Object tokenHolderResult;
         try {
            // getStore is called again for each dependency instead of being kept from the first
            // block, so each block reads whatever store the holder gives at that moment.
            ServiceContainer store = DiContainerHolder.getStore(tokenHolderContainer);
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object candidate;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
            } while (!(candidate instanceof TokenHolder));
            if (candidate == null) {
               Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(TokenHolder.class));
               // A missing factory and a factory returning null produce the same exception and the
               // same describeMissing message, so the caller cannot tell the two cases apart.
               if (factory == null || (candidate = factory.invoke()) == null) {
                  throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(TokenHolder.class).getQualifiedName()));
               }
               ServiceContainer.getInstances(store).add(candidate);
            }
            // Worked case: if the factory for TokenHolder returned a SessionHolder, that object is
            // appended, this test yields null, and ResolutionException is thrown and caught. The
            // fallback store is then tried for TokenHolder, and the SessionHolder lookup further
            // down will find the appended object in the primary store.
            tokenHolderResult = (TokenHolder) (!(candidate instanceof TokenHolder) ? null : candidate);
            if (tokenHolderResult == null) {
               throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(TokenHolder.class).getQualifiedName()));
            }
         } catch (Throwable e) {
            tokenHolderResult = ResultKt.createFailure(e);
         }
         // The choice rests only on ResultValue.exceptionOrNull of the kept value; nothing else
         // records that the first attempt failed.
         if (ResultValue.exceptionOrNull(tokenHolderResult) != null) {
            // The fallback store is fetched fresh for this dependency and is not kept from an
            // earlier block.
            ServiceContainer store = ServiceResolver6.resolveScope(tokenHolderContainer, tokenHolderContainer);
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object candidate;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
            } while (!(candidate instanceof TokenHolder));
            if (candidate == null) {
               Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(TokenHolder.class));
               if (factory == null || (candidate = factory.invoke()) == null) {
                  // From this point a failure to find TokenHolder ends invoke, even though two
                  // dependencies were already resolved; those two objects are not handed anywhere.
                  throw new ResolutionException(ClassNameHelper.getClassName(TokenHolder.class));
               }
               ServiceContainer.getInstances(store).add(candidate);
            }
            tokenHolderResult = (TokenHolder) (!(candidate instanceof TokenHolder) ? null : candidate);
            if (tokenHolderResult == null) {
               throw new ResolutionException(ClassNameHelper.getClassName(TokenHolder.class));
            }
         } else {
            ResultKt.throwOnFailure(tokenHolderResult);
         }
         // TokenHolder is the third constructor argument, which matches its place in the
         // resolution order.
         TokenHolder tokenHolder = (TokenHolder) tokenHolderResult;

         // Fourth dependency. As with every block, its first attempt is wholly separate from the
         // other dependencies' attempts, so a failure recorded for an earlier dependency has no
         // effect here.
         DiContainerHolder sidLoginDepsContainer = this.container;
         CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
               Reflection.getOrCreateKotlinClass(SidLoginDeps.class), "DI CONTAINER", null, 12);
         Object sidLoginDepsResult;
         try {
            // At this point the primary store may already hold objects appended while resolving
            // the three dependencies above, and the scan walks past any that are not SidLoginDeps.
            ServiceContainer store = DiContainerHolder.getStore(sidLoginDepsContainer);
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object candidate;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
            } while (!(candidate instanceof SidLoginDeps));
            if (candidate == null) {
               Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(SidLoginDeps.class));
               // When this throws, the catch below records the failure, and the fallback lookup is
               // the only remaining chance for SidLoginDeps.
               if (factory == null || (candidate = factory.invoke()) == null) {
                  throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(SidLoginDeps.class).getQualifiedName()));
               }
               ServiceContainer.getInstances(store).add(candidate);
            }
            sidLoginDepsResult = (SidLoginDeps) (!(candidate instanceof SidLoginDeps) ? null : candidate);
            if (sidLoginDepsResult == null) {
               throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(SidLoginDeps.class).getQualifiedName()));
            }
         } catch (Throwable e) {
            // The failure value replaces nothing that the dependencies above depend on; each
            // dependency keeps its own result variable.
            sidLoginDepsResult = ResultKt.createFailure(e);
         }
         if (ResultValue.exceptionOrNull(sidLoginDepsResult) != null) {
            // If the fallback store also has neither an instance nor a factory for SidLoginDeps,
            // the ResolutionException from the lines below ends invoke, and no factory for a later
            // dependency runs in this call.
            ServiceContainer store = ServiceResolver6.resolveScope(sidLoginDepsContainer, sidLoginDepsContainer);
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object candidate;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
            } while (!(candidate instanceof SidLoginDeps));
            if (candidate == null) {
               Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(SidLoginDeps.class));
               if (factory == null || (candidate = factory.invoke()) == null) {
                  throw new ResolutionException(ClassNameHelper.getClassName(SidLoginDeps.class));
               }
               ServiceContainer.getInstances(store).add(candidate);
            }
            sidLoginDepsResult = (SidLoginDeps) (!(candidate instanceof SidLoginDeps) ? null : candidate);
            if (sidLoginDepsResult == null) {
               throw new ResolutionException(ClassNameHelper.getClassName(SidLoginDeps.class));
            }
         } else {
            // For the normal path, where the first attempt succeeded, this call is the only step
            // between that attempt and the cast below.
            ResultKt.throwOnFailure(sidLoginDepsResult);
         }
         SidLoginDeps sidLoginDeps = (SidLoginDeps) sidLoginDepsResult;

         // Fifth dependency, resolved the same way as the ones before; a ControllerWrapper
         // appended to a store during an earlier invoke is simply reused here.
         DiContainerHolder controllerWrapperContainer = this.container;
         CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
               Reflection.getOrCreateKotlinClass(ControllerWrapper.class), "DI CONTAINER", null, 12);
         Object controllerWrapperResult;
         try {
            // The primary store is consulted first on every call, even when an earlier call
            // resolved ControllerWrapper only through the fallback store.
            ServiceContainer store = DiContainerHolder.getStore(controllerWrapperContainer);
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object candidate;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
            } while (!(candidate instanceof ControllerWrapper));
            if (candidate == null) {
               Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(ControllerWrapper.class));
               if (factory == null || (candidate = factory.invoke()) == null) {
                  throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ControllerWrapper.class).getQualifiedName()));
               }
               ServiceContainer.getInstances(store).add(candidate);
            }
            controllerWrapperResult = (ControllerWrapper) (!(candidate instanceof ControllerWrapper) ? null : candidate);
            if (controllerWrapperResult == null) {
               throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ControllerWrapper.class).getQualifiedName()));
            }
         } catch (Throwable e) {
            // Only the Throwable is kept. The object a factory may already have appended is not
            // removed, so it stays in the primary store after this failure.
            controllerWrapperResult = ResultKt.createFailure(e);
         }
         if (ResultValue.exceptionOrNull(controllerWrapperResult) != null) {
            // The fallback store receives the same appends as the primary one would, so objects
            // created here are found again by later fallback lookups.
            ServiceContainer store = ServiceResolver6.resolveScope(controllerWrapperContainer, controllerWrapperContainer);
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object candidate;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
            } while (!(candidate instanceof ControllerWrapper));
            if (candidate == null) {
               Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(ControllerWrapper.class));
               if (factory == null || (candidate = factory.invoke()) == null) {
                  throw new ResolutionException(ClassNameHelper.getClassName(ControllerWrapper.class));
               }
               ServiceContainer.getInstances(store).add(candidate);
            }
            controllerWrapperResult = (ControllerWrapper) (!(candidate instanceof ControllerWrapper) ? null : candidate);
            if (controllerWrapperResult == null) {
               throw new ResolutionException(ClassNameHelper.getClassName(ControllerWrapper.class));
            }
         } else {
            // Reaching this call means the first attempt succeeded, and the fallback store was not
            // consulted for ControllerWrapper in this call.
            ResultKt.throwOnFailure(controllerWrapperResult);
         }
         ControllerWrapper controllerWrapper = (ControllerWrapper) controllerWrapperResult;

         // Sixth dependency. By now the primary store may contain objects appended by the five
         // factories before it, and this scan skips every one of them that is not a SessionHolder.
         DiContainerHolder sessionHolderContainer = this.container;
         CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
               Reflection.getOrCreateKotlinClass(SessionHolder.class), "DI CONTAINER", null, 12);
         Object sessionHolderResult;
         try {
            ServiceContainer store = DiContainerHolder.getStore(sessionHolderContainer);
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object candidate;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
            } while (!(candidate instanceof SessionHolder));
            if (candidate == null) {
               // The factories map is queried with a Kotlin KClass and not a java.lang.Class, so
               // an entry must be keyed by the Kotlin class to be found here.
               Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(SessionHolder.class));
               if (factory == null || (candidate = factory.invoke()) == null) {
                  throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(SessionHolder.class).getQualifiedName()));
               }
               ServiceContainer.getInstances(store).add(candidate);
            }
            sessionHolderResult = (SessionHolder) (!(candidate instanceof SessionHolder) ? null : candidate);
            if (sessionHolderResult == null) {
               throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(SessionHolder.class).getQualifiedName()));
            }
         } catch (Throwable e) {
            // If the factory for SessionHolder threw, its exception is held here and is discarded
            // if the fallback lookup below succeeds.
            sessionHolderResult = ResultKt.createFailure(e);
         }
         if (ResultValue.exceptionOrNull(sessionHolderResult) != null) {
            // The fallback call receives the holder, not the primary store, so the two lookups do
            // not share a store object unless resolveScope returns one.
            ServiceContainer store = ServiceResolver6.resolveScope(sessionHolderContainer, sessionHolderContainer);
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object candidate;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
            } while (!(candidate instanceof SessionHolder));
            if (candidate == null) {
               Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(SessionHolder.class));
               if (factory == null || (candidate = factory.invoke()) == null) {
                  throw new ResolutionException(ClassNameHelper.getClassName(SessionHolder.class));
               }
               ServiceContainer.getInstances(store).add(candidate);
            }
            sessionHolderResult = (SessionHolder) (!(candidate instanceof SessionHolder) ? null : candidate);
            if (sessionHolderResult == null) {
               throw new ResolutionException(ClassNameHelper.getClassName(SessionHolder.class));
            }
         } else {
            // The kept value is the SessionHolder checked in the first attempt; this call adds no
            // lookup.
            ResultKt.throwOnFailure(sessionHolderResult);
         }
         SessionHolder sessionHolder = (SessionHolder) sessionHolderResult;

         // Seventh dependency; none of the shown code reads ValueHolder before this point.
         DiContainerHolder valueHolderContainer = this.container;
         CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
               Reflection.getOrCreateKotlinClass(ValueHolder.class), "DI CONTAINER", null, 12);
         Object valueHolderResult;
         try {
            ServiceContainer store = DiContainerHolder.getStore(valueHolderContainer);
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object candidate;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
            } while (!(candidate instanceof ValueHolder));
            // Within one invoke, the primary list grows by one object for each dependency whose
            // scan missed and whose factory produced something. ValueHolder's product would be
            // appended after any created for the six dependencies before it.
            if (candidate == null) {
               Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(ValueHolder.class));
               if (factory == null || (candidate = factory.invoke()) == null) {
                  throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ValueHolder.class).getQualifiedName()));
               }
               ServiceContainer.getInstances(store).add(candidate);
            }
            valueHolderResult = (ValueHolder) (!(candidate instanceof ValueHolder) ? null : candidate);
            if (valueHolderResult == null) {
               throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ValueHolder.class).getQualifiedName()));
            }
         } catch (Throwable e) {
            valueHolderResult = ResultKt.createFailure(e);
         }
         // Reached with a non-null exception only after the first attempt caught a Throwable; a
         // ValueHolder found or created there never takes this branch.
         if (ResultValue.exceptionOrNull(valueHolderResult) != null) {
            ServiceContainer store = ServiceResolver6.resolveScope(valueHolderContainer, valueHolderContainer);
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object candidate;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
            } while (!(candidate instanceof ValueHolder));
            if (candidate == null) {
               Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(ValueHolder.class));
               if (factory == null || (candidate = factory.invoke()) == null) {
                  // Both the missing and the null-returning fallback factory throw the same
                  // exception here, with the ClassNameHelper message.
                  throw new ResolutionException(ClassNameHelper.getClassName(ValueHolder.class));
               }
               ServiceContainer.getInstances(store).add(candidate);
            }
            valueHolderResult = (ValueHolder) (!(candidate instanceof ValueHolder) ? null : candidate);
            if (valueHolderResult == null) {
               throw new ResolutionException(ClassNameHelper.getClassName(ValueHolder.class));
            }
         } else {
            ResultKt.throwOnFailure(valueHolderResult);
         }
         // ValueHolder goes to the constructor as the seventh argument.
         ValueHolder valueHolder = (ValueHolder) valueHolderResult;

         // Eighth dependency. ConfigHolder3 and the ConfigHolder2 looked up later are resolved
         // independently, each through its own instanceof test and its own map key.
         DiContainerHolder configHolder3Container = this.container;
         CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
               Reflection.getOrCreateKotlinClass(ConfigHolder3.class), "DI CONTAINER", null, 12);
         Object configHolder3Result;
         try {
            ServiceContainer store = DiContainerHolder.getStore(configHolder3Container);
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object candidate;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
            } while (!(candidate instanceof ConfigHolder3));
            if (candidate == null) {
               Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(ConfigHolder3.class));
               // A ConfigHolder3 factory is invoked at most once per miss; a second miss in a
               // later call happens only if the appended product is no longer in the list.
               if (factory == null || (candidate = factory.invoke()) == null) {
                  throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ConfigHolder3.class).getQualifiedName()));
               }
               ServiceContainer.getInstances(store).add(candidate);
            }
            configHolder3Result = (ConfigHolder3) (!(candidate instanceof ConfigHolder3) ? null : candidate);
            if (configHolder3Result == null) {
               throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ConfigHolder3.class).getQualifiedName()));
            }
         } catch (Throwable e) {
            configHolder3Result = ResultKt.createFailure(e);
         }
         // If the first attempt failed only because the factory threw, the fallback store is still
         // tried, and the factory's exception is lost once this branch runs.
         if (ResultValue.exceptionOrNull(configHolder3Result) != null) {
            ServiceContainer store = ServiceResolver6.resolveScope(configHolder3Container, configHolder3Container);
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object candidate;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
            } while (!(candidate instanceof ConfigHolder3));
            if (candidate == null) {
               Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(ConfigHolder3.class));
               if (factory == null || (candidate = factory.invoke()) == null) {
                  throw new ResolutionException(ClassNameHelper.getClassName(ConfigHolder3.class));
               }
               ServiceContainer.getInstances(store).add(candidate);
            }
            configHolder3Result = (ConfigHolder3) (!(candidate instanceof ConfigHolder3) ? null : candidate);
            if (configHolder3Result == null) {
               throw new ResolutionException(ClassNameHelper.getClassName(ConfigHolder3.class));
            }
         } else {
            // With no failure recorded, the value kept from the primary store is used as it
            // stands.
            ResultKt.throwOnFailure(configHolder3Result);
         }
         ConfigHolder3 configHolder3 = (ConfigHolder3) configHolder3Result;

         // Ninth dependency. Its position matters only through side effects: factories for earlier
         // dependencies have already run, and factories for later ones have not.
         DiContainerHolder stateHolderContainer = this.container;
         CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
               Reflection.getOrCreateKotlinClass(StateHolder.class), "DI CONTAINER", null, 12);
         Object stateHolderResult;
         try {
            ServiceContainer store = DiContainerHolder.getStore(stateHolderContainer);
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object candidate;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
            } while (!(candidate instanceof StateHolder));
            // The lookup key is created by Reflection.getOrCreateKotlinClass on every use, and the
            // map lookup depends on that key being equal to the one used when the factory was
            // registered.
            if (candidate == null) {
               Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(StateHolder.class));
               if (factory == null || (candidate = factory.invoke()) == null) {
                  throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(StateHolder.class).getQualifiedName()));
               }
               ServiceContainer.getInstances(store).add(candidate);
            }
            stateHolderResult = (StateHolder) (!(candidate instanceof StateHolder) ? null : candidate);
            if (stateHolderResult == null) {
               throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(StateHolder.class).getQualifiedName()));
            }
         } catch (Throwable e) {
            // Catching Throwable here also captures errors that are not exceptions, and they are
            // held as failure values the same way.
            stateHolderResult = ResultKt.createFailure(e);
         }
         // A failure value sends the lookup to the fallback store; a StateHolder found or created
         // in the primary store never reaches it.
         if (ResultValue.exceptionOrNull(stateHolderResult) != null) {
            ServiceContainer store = ServiceResolver6.resolveScope(stateHolderContainer, stateHolderContainer);
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object candidate;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
            } while (!(candidate instanceof StateHolder));
            if (candidate == null) {
               Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(StateHolder.class));
               if (factory == null || (candidate = factory.invoke()) == null) {
                  throw new ResolutionException(ClassNameHelper.getClassName(StateHolder.class));
               }
               ServiceContainer.getInstances(store).add(candidate);
            }
            stateHolderResult = (StateHolder) (!(candidate instanceof StateHolder) ? null : candidate);
            if (stateHolderResult == null) {
               throw new ResolutionException(ClassNameHelper.getClassName(StateHolder.class));
            }
         } else {
            ResultKt.throwOnFailure(stateHolderResult);
         }
         // StateHolder becomes the ninth argument passed to AppTokenManager.
         StateHolder stateHolder = (StateHolder) stateHolderResult;

         // Tenth dependency; at this point nine objects are held in locals and none has yet been
         // given to anything.
         DiContainerHolder dependencyHolderContainer = this.container;
         CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
               Reflection.getOrCreateKotlinClass(DependencyHolder.class), "DI CONTAINER", null, 12);
         Object dependencyHolderResult;
         try {
            ServiceContainer store = DiContainerHolder.getStore(dependencyHolderContainer);
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object candidate;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
            } while (!(candidate instanceof DependencyHolder));
            if (candidate == null) {
               // Only a miss in the scan reaches the map, so registering a new DependencyHolder
               // factory has no effect while an older DependencyHolder object remains in the
               // instances list.
               Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(DependencyHolder.class));
               if (factory == null || (candidate = factory.invoke()) == null) {
                  throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(DependencyHolder.class).getQualifiedName()));
               }
               ServiceContainer.getInstances(store).add(candidate);
            }
            dependencyHolderResult = (DependencyHolder) (!(candidate instanceof DependencyHolder) ? null : candidate);
            if (dependencyHolderResult == null) {
               throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(DependencyHolder.class).getQualifiedName()));
            }
         } catch (Throwable e) {
            // The failure value stays local to this dependency; later blocks neither see nor
            // inspect it.
            dependencyHolderResult = ResultKt.createFailure(e);
         }
         // The fallback attempt repeats the scan, factory and append steps against the other
         // store, with ClassNameHelper messages.
         if (ResultValue.exceptionOrNull(dependencyHolderResult) != null) {
            ServiceContainer store = ServiceResolver6.resolveScope(dependencyHolderContainer, dependencyHolderContainer);
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object candidate;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
            } while (!(candidate instanceof DependencyHolder));
            if (candidate == null) {
               Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(DependencyHolder.class));
               if (factory == null || (candidate = factory.invoke()) == null) {
                  throw new ResolutionException(ClassNameHelper.getClassName(DependencyHolder.class));
               }
               ServiceContainer.getInstances(store).add(candidate);
            }
            dependencyHolderResult = (DependencyHolder) (!(candidate instanceof DependencyHolder) ? null : candidate);
            if (dependencyHolderResult == null) {
               throw new ResolutionException(ClassNameHelper.getClassName(DependencyHolder.class));
            }
         } else {
            ResultKt.throwOnFailure(dependencyHolderResult);
         }
         // DependencyHolder fills the tenth constructor slot.
         DependencyHolder dependencyHolder = (DependencyHolder) dependencyHolderResult;

         // Eleventh dependency, resolved with the same two-store sequence as every other one.
         DiContainerHolder loginHolderContainer = this.container;
         CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
               Reflection.getOrCreateKotlinClass(LoginHolder.class), "DI CONTAINER", null, 12);
         Object loginHolderResult;
         try {
            ServiceContainer store = DiContainerHolder.getStore(loginHolderContainer);
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object candidate;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
            } while (!(candidate instanceof LoginHolder));
            if (candidate == null) {
               // An absent LoginHolder factory in the primary store is not itself an error; it
               // only routes the lookup to the fallback store.
               Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(LoginHolder.class));
               if (factory == null || (candidate = factory.invoke()) == null) {
                  throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(LoginHolder.class).getQualifiedName()));
               }
               ServiceContainer.getInstances(store).add(candidate);
            }
            loginHolderResult = (LoginHolder) (!(candidate instanceof LoginHolder) ? null : candidate);
            if (loginHolderResult == null) {
               throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(LoginHolder.class).getQualifiedName()));
            }
         } catch (Throwable e) {
            // After this assignment the variable holds a failure wrapper, which the following test
            // recognises through ResultValue.exceptionOrNull.
            loginHolderResult = ResultKt.createFailure(e);
         }
         if (ResultValue.exceptionOrNull(loginHolderResult) != null) {
            // If the fallback store holds a LoginHolder, it is used even when the primary store's
            // factory failed, and the failure is not reported anywhere.
            ServiceContainer store = ServiceResolver6.resolveScope(loginHolderContainer, loginHolderContainer);
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object candidate;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
            } while (!(candidate instanceof LoginHolder));
            if (candidate == null) {
               Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(LoginHolder.class));
               if (factory == null || (candidate = factory.invoke()) == null) {
                  throw new ResolutionException(ClassNameHelper.getClassName(LoginHolder.class));
               }
               ServiceContainer.getInstances(store).add(candidate);
            }
            loginHolderResult = (LoginHolder) (!(candidate instanceof LoginHolder) ? null : candidate);
            if (loginHolderResult == null) {
               throw new ResolutionException(ClassNameHelper.getClassName(LoginHolder.class));
            }
         } else {
            ResultKt.throwOnFailure(loginHolderResult);
         }
         // LoginHolder is the eleventh argument.
         LoginHolder loginHolder = (LoginHolder) loginHolderResult;

         // Twelfth dependency. ServiceHolder, ServiceHolder2 and ServiceHolder3 are looked up as
         // separate types, each with its own map entry keyed by its own Kotlin class.
         DiContainerHolder serviceHolderContainer = this.container;
         CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
               Reflection.getOrCreateKotlinClass(ServiceHolder.class), "DI CONTAINER", null, 12);
         Object serviceHolderResult;
         try {
            ServiceContainer store = DiContainerHolder.getStore(serviceHolderContainer);
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object candidate;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               // If one of these three types extended another, an object of the subtype would also
               // satisfy this scan, because matching uses instanceof and not exact class.
               candidate = iterator.next();
            } while (!(candidate instanceof ServiceHolder));
            if (candidate == null) {
               Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(ServiceHolder.class));
               if (factory == null || (candidate = factory.invoke()) == null) {
                  throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ServiceHolder.class).getQualifiedName()));
               }
               ServiceContainer.getInstances(store).add(candidate);
            }
            serviceHolderResult = (ServiceHolder) (!(candidate instanceof ServiceHolder) ? null : candidate);
            if (serviceHolderResult == null) {
               throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ServiceHolder.class).getQualifiedName()));
            }
         } catch (Throwable e) {
            // A failure here leaves the eleven objects already resolved untouched; they remain in
            // their locals while the fallback is tried.
            serviceHolderResult = ResultKt.createFailure(e);
         }
         if (ResultValue.exceptionOrNull(serviceHolderResult) != null) {
            // This is the fallback lookup for ServiceHolder, with the same shape and append
            // behaviour as the others.
            ServiceContainer store = ServiceResolver6.resolveScope(serviceHolderContainer, serviceHolderContainer);
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object candidate;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
            } while (!(candidate instanceof ServiceHolder));
            if (candidate == null) {
               Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(ServiceHolder.class));
               if (factory == null || (candidate = factory.invoke()) == null) {
                  throw new ResolutionException(ClassNameHelper.getClassName(ServiceHolder.class));
               }
               ServiceContainer.getInstances(store).add(candidate);
            }
            serviceHolderResult = (ServiceHolder) (!(candidate instanceof ServiceHolder) ? null : candidate);
            if (serviceHolderResult == null) {
               throw new ResolutionException(ClassNameHelper.getClassName(ServiceHolder.class));
            }
         } else {
            ResultKt.throwOnFailure(serviceHolderResult);
         }
         // ServiceHolder is passed as the twelfth argument.
         ServiceHolder serviceHolder = (ServiceHolder) serviceHolderResult;

         // Thirteenth dependency. Beyond the steps in this block, the shown code has nothing that
         // depends on StorageHolder being resolved after ServiceHolder.
         DiContainerHolder storageHolderContainer = this.container;
         CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
               Reflection.getOrCreateKotlinClass(StorageHolder.class), "DI CONTAINER", null, 12);
         Object storageHolderResult;
         try {
            ServiceContainer store = DiContainerHolder.getStore(storageHolderContainer);
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object candidate;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
            } while (!(candidate instanceof StorageHolder));
            // With no StorageHolder stored, the primary store's factory decides whether one exists
            // at all before the fallback is considered.
            if (candidate == null) {
               Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(StorageHolder.class));
               if (factory == null || (candidate = factory.invoke()) == null) {
                  throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(StorageHolder.class).getQualifiedName()));
               }
               ServiceContainer.getInstances(store).add(candidate);
            }
            storageHolderResult = (StorageHolder) (!(candidate instanceof StorageHolder) ? null : candidate);
            if (storageHolderResult == null) {
               throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(StorageHolder.class).getQualifiedName()));
            }
         } catch (Throwable e) {
            // The caught Throwable is held without any log call, so the only trace of a
            // first-attempt failure is the branch taken below.
            storageHolderResult = ResultKt.createFailure(e);
         }
         if (ResultValue.exceptionOrNull(storageHolderResult) != null) {
            // This fallback store is obtained independently of the one used for any earlier
            // dependency in this call.
            ServiceContainer store = ServiceResolver6.resolveScope(storageHolderContainer, storageHolderContainer);
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object candidate;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
            } while (!(candidate instanceof StorageHolder));
            if (candidate == null) {
               Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(StorageHolder.class));
               if (factory == null || (candidate = factory.invoke()) == null) {
                  throw new ResolutionException(ClassNameHelper.getClassName(StorageHolder.class));
               }
               ServiceContainer.getInstances(store).add(candidate);
            }
            storageHolderResult = (StorageHolder) (!(candidate instanceof StorageHolder) ? null : candidate);
            if (storageHolderResult == null) {
               throw new ResolutionException(ClassNameHelper.getClassName(StorageHolder.class));
            }
         } else {
            ResultKt.throwOnFailure(storageHolderResult);
         }
         // StorageHolder is the thirteenth constructor argument.
         StorageHolder storageHolder = (StorageHolder) storageHolderResult;

         // Fourteenth dependency; the log call below runs for it even if it later fails in both
         // stores.
         DiContainerHolder authHolderContainer = this.container;
         CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
               Reflection.getOrCreateKotlinClass(AuthHolder.class), "DI CONTAINER", null, 12);
         Object authHolderResult;
         try {
            ServiceContainer store = DiContainerHolder.getStore(authHolderContainer);
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object candidate;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
            } while (!(candidate instanceof AuthHolder));
            // A null candidate here means the scan found nothing, since a matching element would
            // have ended the loop with a non-null value.
            if (candidate == null) {
               Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(AuthHolder.class));
               if (factory == null || (candidate = factory.invoke()) == null) {
                  throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthHolder.class).getQualifiedName()));
               }
               ServiceContainer.getInstances(store).add(candidate);
            }
            authHolderResult = (AuthHolder) (!(candidate instanceof AuthHolder) ? null : candidate);
            if (authHolderResult == null) {
               throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthHolder.class).getQualifiedName()));
            }
         } catch (Throwable e) {
            // Failures from the scan itself, for example from the instances list, are captured
            // here in the same way as factory failures.
            authHolderResult = ResultKt.createFailure(e);
         }
         if (ResultValue.exceptionOrNull(authHolderResult) != null) {
            // Only the exception thrown from this fallback attempt, if any, can leave invoke for
            // AuthHolder.
            ServiceContainer store = ServiceResolver6.resolveScope(authHolderContainer, authHolderContainer);
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object candidate;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
            } while (!(candidate instanceof AuthHolder));
            if (candidate == null) {
               Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(AuthHolder.class));
               if (factory == null || (candidate = factory.invoke()) == null) {
                  throw new ResolutionException(ClassNameHelper.getClassName(AuthHolder.class));
               }
               ServiceContainer.getInstances(store).add(candidate);
            }
            authHolderResult = (AuthHolder) (!(candidate instanceof AuthHolder) ? null : candidate);
            if (authHolderResult == null) {
               throw new ResolutionException(ClassNameHelper.getClassName(AuthHolder.class));
            }
         } else {
            ResultKt.throwOnFailure(authHolderResult);
         }
         // AuthHolder is the fourteenth argument.
         AuthHolder authHolder = (AuthHolder) authHolderResult;

         // Fifteenth dependency. Any factory run for it may see the objects earlier factories
         // appended, but this block reads only its own type from the stores.
         DiContainerHolder wrapperHolderContainer = this.container;
         CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
               Reflection.getOrCreateKotlinClass(WrapperHolder.class), "DI CONTAINER", null, 12);
         Object wrapperHolderResult;
         try {
            ServiceContainer store = DiContainerHolder.getStore(wrapperHolderContainer);
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object candidate;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
            } while (!(candidate instanceof WrapperHolder));
            // An existing WrapperHolder in the primary list means its factory is never invoked in
            // this call.
            if (candidate == null) {
               Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(WrapperHolder.class));
               if (factory == null || (candidate = factory.invoke()) == null) {
                  throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(WrapperHolder.class).getQualifiedName()));
               }
               ServiceContainer.getInstances(store).add(candidate);
            }
            wrapperHolderResult = (WrapperHolder) (!(candidate instanceof WrapperHolder) ? null : candidate);
            if (wrapperHolderResult == null) {
               throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(WrapperHolder.class).getQualifiedName()));
            }
         } catch (Throwable e) {
            // The failure form is the Kotlin Result failure, the same wrapper used for every
            // dependency in this method.
            wrapperHolderResult = ResultKt.createFailure(e);
         }
         if (ResultValue.exceptionOrNull(wrapperHolderResult) != null) {
            // The fallback store is consulted only for this type and only because the primary
            // attempt failed.
            ServiceContainer store = ServiceResolver6.resolveScope(wrapperHolderContainer, wrapperHolderContainer);
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object candidate;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
            } while (!(candidate instanceof WrapperHolder));
            if (candidate == null) {
               Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(WrapperHolder.class));
               if (factory == null || (candidate = factory.invoke()) == null) {
                  throw new ResolutionException(ClassNameHelper.getClassName(WrapperHolder.class));
               }
               ServiceContainer.getInstances(store).add(candidate);
            }
            wrapperHolderResult = (WrapperHolder) (!(candidate instanceof WrapperHolder) ? null : candidate);
            if (wrapperHolderResult == null) {
               throw new ResolutionException(ClassNameHelper.getClassName(WrapperHolder.class));
            }
         } else {
            ResultKt.throwOnFailure(wrapperHolderResult);
         }
         // WrapperHolder is the fifteenth argument.
         WrapperHolder wrapperHolder = (WrapperHolder) wrapperHolderResult;

         // Sixteenth dependency; the same holder and the same two stores serve this lookup too.
         DiContainerHolder scopeHolderContainer = this.container;
         CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
               Reflection.getOrCreateKotlinClass(ScopeHolder.class), "DI CONTAINER", null, 12);
         Object scopeHolderResult;
         try {
            ServiceContainer store = DiContainerHolder.getStore(scopeHolderContainer);
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object candidate;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
            } while (!(candidate instanceof ScopeHolder));
            // On a miss, the factory for ScopeHolder is looked up by its Kotlin class, and its
            // product is appended before it is type-checked.
            if (candidate == null) {
               Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(ScopeHolder.class));
               if (factory == null || (candidate = factory.invoke()) == null) {
                  throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ScopeHolder.class).getQualifiedName()));
               }
               ServiceContainer.getInstances(store).add(candidate);
            }
            scopeHolderResult = (ScopeHolder) (!(candidate instanceof ScopeHolder) ? null : candidate);
            if (scopeHolderResult == null) {
               throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ScopeHolder.class).getQualifiedName()));
            }
         } catch (Throwable e) {
            // The held failure is examined by the next statement and not used after that.
            scopeHolderResult = ResultKt.createFailure(e);
         }
         if (ResultValue.exceptionOrNull(scopeHolderResult) != null) {
            // A ScopeHolder appended to the fallback store here is found by later fallback scans
            // and not by primary ones.
            ServiceContainer store = ServiceResolver6.resolveScope(scopeHolderContainer, scopeHolderContainer);
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object candidate;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
            } while (!(candidate instanceof ScopeHolder));
            if (candidate == null) {
               Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(ScopeHolder.class));
               if (factory == null || (candidate = factory.invoke()) == null) {
                  throw new ResolutionException(ClassNameHelper.getClassName(ScopeHolder.class));
               }
               ServiceContainer.getInstances(store).add(candidate);
            }
            scopeHolderResult = (ScopeHolder) (!(candidate instanceof ScopeHolder) ? null : candidate);
            if (scopeHolderResult == null) {
               throw new ResolutionException(ClassNameHelper.getClassName(ScopeHolder.class));
            }
         } else {
            ResultKt.throwOnFailure(scopeHolderResult);
         }
         // ScopeHolder is the sixteenth argument.
         ScopeHolder scopeHolder = (ScopeHolder) scopeHolderResult;

         // Seventeenth dependency, resolved independently of ConfigHolder3 above.
         DiContainerHolder configHolder2Container = this.container;
         CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
               Reflection.getOrCreateKotlinClass(ConfigHolder2.class), "DI CONTAINER", null, 12);
         Object configHolder2Result;
         try {
            ServiceContainer store = DiContainerHolder.getStore(configHolder2Container);
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object candidate;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
            } while (!(candidate instanceof ConfigHolder2));
            // Only when ConfigHolder2 is absent from the primary list is its factory fetched from
            // the map.
            if (candidate == null) {
               Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(ConfigHolder2.class));
               if (factory == null || (candidate = factory.invoke()) == null) {
                  throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ConfigHolder2.class).getQualifiedName()));
               }
               ServiceContainer.getInstances(store).add(candidate);
            }
            configHolder2Result = (ConfigHolder2) (!(candidate instanceof ConfigHolder2) ? null : candidate);
            if (configHolder2Result == null) {
               throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ConfigHolder2.class).getQualifiedName()));
            }
         } catch (Throwable e) {
            // From here, success for ConfigHolder2 depends on the fallback store alone.
            configHolder2Result = ResultKt.createFailure(e);
         }
         if (ResultValue.exceptionOrNull(configHolder2Result) != null) {
            // As in every fallback, a ResolutionException thrown here reaches the outer catch and
            // leaves invoke.
            ServiceContainer store = ServiceResolver6.resolveScope(configHolder2Container, configHolder2Container);
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object candidate;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
            } while (!(candidate instanceof ConfigHolder2));
            if (candidate == null) {
               Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(ConfigHolder2.class));
               if (factory == null || (candidate = factory.invoke()) == null) {
                  throw new ResolutionException(ClassNameHelper.getClassName(ConfigHolder2.class));
               }
               ServiceContainer.getInstances(store).add(candidate);
            }
            configHolder2Result = (ConfigHolder2) (!(candidate instanceof ConfigHolder2) ? null : candidate);
            if (configHolder2Result == null) {
               throw new ResolutionException(ClassNameHelper.getClassName(ConfigHolder2.class));
            }
         } else {
            ResultKt.throwOnFailure(configHolder2Result);
         }
         // ConfigHolder2 is the seventeenth argument.
         ConfigHolder2 configHolder2 = (ConfigHolder2) configHolder2Result;

         // Eighteenth dependency; by this point seventeen lookups have run, each possibly
         // appending one object to one of the stores.
         DiContainerHolder pairHolder3Container = this.container;
         CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
               Reflection.getOrCreateKotlinClass(PairHolder3.class), "DI CONTAINER", null, 12);
         Object pairHolder3Result;
         try {
            ServiceContainer store = DiContainerHolder.getStore(pairHolder3Container);
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object candidate;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
            } while (!(candidate instanceof PairHolder3));
            // With nothing matching in the primary list, the map lookup and the factory call
            // decide the first attempt.
            if (candidate == null) {
               Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(PairHolder3.class));
               if (factory == null || (candidate = factory.invoke()) == null) {
                  throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(PairHolder3.class).getQualifiedName()));
               }
               ServiceContainer.getInstances(store).add(candidate);
            }
            pairHolder3Result = (PairHolder3) (!(candidate instanceof PairHolder3) ? null : candidate);
            if (pairHolder3Result == null) {
               throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(PairHolder3.class).getQualifiedName()));
            }
         } catch (Throwable e) {
            // A failure is held here without being thrown, exactly as for the other twenty
            // dependencies.
            pairHolder3Result = ResultKt.createFailure(e);
         }
         if (ResultValue.exceptionOrNull(pairHolder3Result) != null) {
            // The fallback for PairHolder3 runs only if the failure test below this assignment
            // passes.
            ServiceContainer store = ServiceResolver6.resolveScope(pairHolder3Container, pairHolder3Container);
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object candidate;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
            } while (!(candidate instanceof PairHolder3));
            if (candidate == null) {
               Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(PairHolder3.class));
               if (factory == null || (candidate = factory.invoke()) == null) {
                  throw new ResolutionException(ClassNameHelper.getClassName(PairHolder3.class));
               }
               ServiceContainer.getInstances(store).add(candidate);
            }
            pairHolder3Result = (PairHolder3) (!(candidate instanceof PairHolder3) ? null : candidate);
            if (pairHolder3Result == null) {
               throw new ResolutionException(ClassNameHelper.getClassName(PairHolder3.class));
            }
         } else {
            ResultKt.throwOnFailure(pairHolder3Result);
         }
         // PairHolder3 is the eighteenth argument.
         PairHolder3 pairHolder3 = (PairHolder3) pairHolder3Result;

         // Nineteenth dependency, distinct from ServiceHolder and ServiceHolder3 in its instanceof
         // test and its map key.
         DiContainerHolder serviceHolder2Container = this.container;
         CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
               Reflection.getOrCreateKotlinClass(ServiceHolder2.class), "DI CONTAINER", null, 12);
         Object serviceHolder2Result;
         try {
            ServiceContainer store = DiContainerHolder.getStore(serviceHolder2Container);
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object candidate;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
            } while (!(candidate instanceof ServiceHolder2));
            // The map is consulted for ServiceHolder2 only on a scan miss in the primary list.
            if (candidate == null) {
               Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(ServiceHolder2.class));
               if (factory == null || (candidate = factory.invoke()) == null) {
                  throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ServiceHolder2.class).getQualifiedName()));
               }
               ServiceContainer.getInstances(store).add(candidate);
            }
            serviceHolder2Result = (ServiceHolder2) (!(candidate instanceof ServiceHolder2) ? null : candidate);
            if (serviceHolder2Result == null) {
               throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ServiceHolder2.class).getQualifiedName()));
            }
         } catch (Throwable e) {
            // A held failure here also keeps the ServiceHolder2 factory's exception from reaching
            // the caller, unless the fallback fails as well.
            serviceHolder2Result = ResultKt.createFailure(e);
         }
         if (ResultValue.exceptionOrNull(serviceHolder2Result) != null) {
            // Objects created by the fallback factory for ServiceHolder2 are appended to the
            // fallback store's list.
            ServiceContainer store = ServiceResolver6.resolveScope(serviceHolder2Container, serviceHolder2Container);
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object candidate;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
            } while (!(candidate instanceof ServiceHolder2));
            if (candidate == null) {
               Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(ServiceHolder2.class));
               if (factory == null || (candidate = factory.invoke()) == null) {
                  throw new ResolutionException(ClassNameHelper.getClassName(ServiceHolder2.class));
               }
               ServiceContainer.getInstances(store).add(candidate);
            }
            serviceHolder2Result = (ServiceHolder2) (!(candidate instanceof ServiceHolder2) ? null : candidate);
            if (serviceHolder2Result == null) {
               throw new ResolutionException(ClassNameHelper.getClassName(ServiceHolder2.class));
            }
         } else {
            ResultKt.throwOnFailure(serviceHolder2Result);
         }
         // ServiceHolder2 is the nineteenth argument.
         ServiceHolder2 serviceHolder2 = (ServiceHolder2) serviceHolder2Result;

         // Twentieth dependency, with only BindingHolder still to resolve after it.
         DiContainerHolder modelPairContainer = this.container;
         CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
               Reflection.getOrCreateKotlinClass(ModelPair.class), "DI CONTAINER", null, 12);
         Object modelPairResult;
         try {
            ServiceContainer store = DiContainerHolder.getStore(modelPairContainer);
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object candidate;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
            } while (!(candidate instanceof ModelPair));
            // As for every dependency, a ModelPair already stored takes priority over its factory.
            if (candidate == null) {
               Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(ModelPair.class));
               if (factory == null || (candidate = factory.invoke()) == null) {
                  throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ModelPair.class).getQualifiedName()));
               }
               ServiceContainer.getInstances(store).add(candidate);
            }
            modelPairResult = (ModelPair) (!(candidate instanceof ModelPair) ? null : candidate);
            if (modelPairResult == null) {
               throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ModelPair.class).getQualifiedName()));
            }
         } catch (Throwable e) {
            // This failure value decides whether the fallback is tried for ModelPair.
            modelPairResult = ResultKt.createFailure(e);
         }
         if (ResultValue.exceptionOrNull(modelPairResult) != null) {
            // If the fallback succeeds, the ModelPair from that store is passed to the
            // constructor, and the failure held above is dropped.
            ServiceContainer store = ServiceResolver6.resolveScope(modelPairContainer, modelPairContainer);
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object candidate;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
            } while (!(candidate instanceof ModelPair));
            if (candidate == null) {
               Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(ModelPair.class));
               if (factory == null || (candidate = factory.invoke()) == null) {
                  throw new ResolutionException(ClassNameHelper.getClassName(ModelPair.class));
               }
               ServiceContainer.getInstances(store).add(candidate);
            }
            modelPairResult = (ModelPair) (!(candidate instanceof ModelPair) ? null : candidate);
            if (modelPairResult == null) {
               throw new ResolutionException(ClassNameHelper.getClassName(ModelPair.class));
            }
         } else {
            ResultKt.throwOnFailure(modelPairResult);
         }
         // ModelPair is the twentieth argument.
         ModelPair modelPair = (ModelPair) modelPairResult;

         // Last dependency; once it is resolved, nothing else touches the stores before the
         // constructor call.
         DiContainerHolder bindingHolderContainer = this.container;
         CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ",
               Reflection.getOrCreateKotlinClass(BindingHolder.class), "DI CONTAINER", null, 12);
         Object bindingHolderResult;
         try {
            ServiceContainer store = DiContainerHolder.getStore(bindingHolderContainer);
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object candidate;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
            } while (!(candidate instanceof BindingHolder));
            // A miss here leads to BindingHolder's factory in the primary store.
            if (candidate == null) {
               Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(BindingHolder.class));
               if (factory == null || (candidate = factory.invoke()) == null) {
                  throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(BindingHolder.class).getQualifiedName()));
               }
               ServiceContainer.getInstances(store).add(candidate);
            }
            bindingHolderResult = (BindingHolder) (!(candidate instanceof BindingHolder) ? null : candidate);
            if (bindingHolderResult == null) {
               throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(BindingHolder.class).getQualifiedName()));
            }
         } catch (Throwable e) {
            // A held failure sends only BindingHolder to the fallback store; every earlier result
            // is kept.
            bindingHolderResult = ResultKt.createFailure(e);
         }
         if (ResultValue.exceptionOrNull(bindingHolderResult) != null) {
            // An exception thrown in this fallback means AppTokenManager is never constructed,
            // even though twenty dependencies were already resolved.
            ServiceContainer store = ServiceResolver6.resolveScope(bindingHolderContainer, bindingHolderContainer);
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object candidate;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
            } while (!(candidate instanceof BindingHolder));
            if (candidate == null) {
               Function0 factory = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(BindingHolder.class));
               if (factory == null || (candidate = factory.invoke()) == null) {
                  throw new ResolutionException(ClassNameHelper.getClassName(BindingHolder.class));
               }
               ServiceContainer.getInstances(store).add(candidate);
            }
            // The test is written with its branches swapped compared with the other blocks, but
            // the result is the same: a BindingHolder is kept and any other object becomes null.
            bindingHolderResult = (BindingHolder) (candidate instanceof BindingHolder ? candidate : null);
            if (bindingHolderResult == null) {
               throw new ResolutionException(ClassNameHelper.getClassName(BindingHolder.class));
            }
         } else {
            ResultKt.throwOnFailure(bindingHolderResult);
         }
         // The twenty-first and last argument is now resolved.
         BindingHolder bindingHolder = (BindingHolder) bindingHolderResult;

         // The arguments follow the resolution order and bind to the constructor's parameters by
         // position. Reordering the lookups changes the order in which factories run, while
         // reordering these arguments changes which parameter receives which object.
         return new AppTokenManager(serviceHolder3, dependencyBundle, tokenHolder, sidLoginDeps, controllerWrapper,
               sessionHolder, valueHolder, configHolder3, stateHolder, dependencyHolder, loginHolder, serviceHolder,
               storageHolder, authHolder, wrapperHolder, scopeHolder, configHolder2, pairHolder3, serviceHolder2,
               modelPair, bindingHolder);
      } catch (Throwable thrown) {
         // rethrow never returns; writing throw only satisfies the compiler's need for a statement
         // that ends the method. The object that leaves is the original Throwable, not a wrapper.
         throw rethrow(thrown);
      }
   }

   /**
    * Throws its argument unchanged while declaring only the type parameter T. At the call site T
    * is inferred as RuntimeException, so the compiler requires no handling of checked exceptions.
    * The declared RuntimeException return lets callers write throw in front of the call, though
    * the method never returns normally.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased at run time, so it never fails, and the same
      // Throwable object is thrown with its stack trace intact.
      throw (T) thrown;
   }
}
