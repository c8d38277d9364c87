/*
 * Builds a SidLoginDeps by resolving three dependencies in a fixed order: StorageAccessor, then
 * AuthStateHolder, then AuthResultReporter. Each one goes through the same two-stage lookup. The
 * holder's own container is searched first, and the container from ContainerResolver.resolve is
 * searched only if that fails. Within a container a cached instance wins; otherwise the factory
 * registered under the type's KClass runs and its product is appended to the instance list for
 * reuse. A failure that survives both stages is rethrown unchanged and stops the lookups that
 * remain.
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
import kotlin.ResultKt;
import unnamed.ResultValue;

public final class CompositeProviderLambda extends Lambda implements Function0 {
   /**
    * Source of both containers that are searched; it is passed as both arguments to
    * ContainerResolver.resolve for the fallback.
    */
   public final DiContainerHolder container;

   public CompositeProviderLambda(DiContainerHolder container) {
      super(0);
      this.container = container;
   }

   /**
    * Returns a new SidLoginDeps on every call, but the three parts inside it may be shared with
    * earlier calls because resolved instances are cached in the containers.
    */
   @Override
   public final SidLoginDeps invoke() {
      try {
         DiContainerHolder holder = this.container;
         KClass requested = Reflection.getOrCreateKotlinClass(StorageAccessor.class);
         // Logging happens before the lookup, so a request is logged even when resolution then
         // fails.
         CommonUtils.log("Запрошена зависимость с добавлением в контейнер - ", requested, "DI CONTAINER", null, 12);
         Object storageResult;
         // Look the dependency up in the holder's own container first
         try {
            DiContainer diContainer = DiContainerHolder.containerOf(holder);
            Object instance = null;
            // Takes the first StorageAccessor in iteration order; if several are cached, later
            // ones are never returned here.
            Iterator iterator = DiContainer.instancesOf(diContainer).iterator();
            while (iterator.hasNext()) {
               Object candidate = iterator.next();
               if (candidate instanceof StorageAccessor) {
                  instance = candidate;
                  break;
               }
            }
            // The factory path runs only when no instance is cached. A missing factory and a
            // factory that returns null fail the same way, with a DiResolutionException built from
            // the qualified class name.
            if (instance == null) {
               LinkedHashMap factories = DiContainer.factoriesOf(diContainer);
               Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(StorageAccessor.class));
               if (factory == null || (instance = factory.invoke()) == null) {
                  throw new DiResolutionException(DiContainer.missingDependencyMessage(Reflection.getOrCreateKotlinClass(StorageAccessor.class).getQualifiedName()));
               }
               // When the product is a StorageAccessor, a later call finds it in the scan above
               // instead of running the factory again.
               DiContainer.instancesOf(diContainer).add(instance);
            }
            // The type is checked again because the factory product has not been checked yet; a
            // product of another type yields null and the exception below.
            storageResult = instance instanceof StorageAccessor ? instance : null;
            if (storageResult == null) {
               throw new DiResolutionException(DiContainer.missingDependencyMessage(Reflection.getOrCreateKotlinClass(StorageAccessor.class).getQualifiedName()));
            }
         } catch (Throwable e) {
            // Every first-stage throwable is stored as a Result failure instead of being
            // propagated, so the fallback always gets its chance. This includes the factory's own
            // exceptions and the DiResolutionException above.
            storageResult = new Failure(e);
         }
         // Fall back to the resolved container when the first lookup failed
         if (ResultValue.exceptionOrNull(storageResult) != null) {
            // Worked case: the own container has no cached StorageAccessor and no factory for it,
            // so the first stage fails and is stored. Here the fallback container is searched, and
            // if its factory yields one, that instance is cached in the fallback and returned.
            DiContainer fallback = ContainerResolver.resolve(holder, holder);
            Object instance = null;
            Iterator iterator = DiContainer.instancesOf(fallback).iterator();
            while (iterator.hasNext()) {
               Object candidate = iterator.next();
               if (candidate instanceof StorageAccessor) {
                  instance = candidate;
                  break;
               }
            }
            if (instance == null) {
               Function0 factory = (Function0) DiContainer.factoriesOf(fallback).get(Reflection.getOrCreateKotlinClass(StorageAccessor.class));
               if (factory == null || (instance = factory.invoke()) == null) {
                  // Errors in this stage are not caught locally. They reach the outer catch and
                  // end the whole call, so AuthStateHolder and AuthResultReporter are never looked
                  // up.
                  throw new DiResolutionException(DiErrors.missingDependencyMessage(StorageAccessor.class));
               }
               DiContainer.instancesOf(fallback).add(instance);
            }
            storageResult = instance instanceof StorageAccessor ? instance : null;
            if (storageResult == null) {
               throw new DiResolutionException(DiErrors.missingDependencyMessage(StorageAccessor.class));
            }
         } else {
            // On this path storageResult holds the plain instance, so this call does not throw.
            ResultKt.throwOnFailure(storageResult);
         }
         // The cast cannot fail: both stages either leave a non-null StorageAccessor or throw.
         StorageAccessor store = (StorageAccessor) storageResult;

         // The second lookup has the same shape as the first but is for AuthStateHolder; it runs
         // only after a StorageAccessor was resolved.
         CommonUtils.log("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(AuthStateHolder.class), "DI CONTAINER", null, 12);
         Object authResult;
         try {
            DiContainer diContainer = DiContainerHolder.containerOf(holder);
            Object instance = null;
            Iterator iterator = DiContainer.instancesOf(diContainer).iterator();
            while (iterator.hasNext()) {
               Object candidate = iterator.next();
               if (candidate instanceof AuthStateHolder) {
                  instance = candidate;
                  break;
               }
            }
            if (instance == null) {
               LinkedHashMap factories = DiContainer.factoriesOf(diContainer);
               Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AuthStateHolder.class));
               if (factory == null || (instance = factory.invoke()) == null) {
                  throw new DiResolutionException(DiContainer.missingDependencyMessage(Reflection.getOrCreateKotlinClass(AuthStateHolder.class).getQualifiedName()));
               }
               DiContainer.instancesOf(diContainer).add(instance);
            }
            authResult = instance instanceof AuthStateHolder ? instance : null;
            if (authResult == null) {
               throw new DiResolutionException(DiContainer.missingDependencyMessage(Reflection.getOrCreateKotlinClass(AuthStateHolder.class).getQualifiedName()));
            }
         } catch (Throwable e) {
            authResult = new Failure(e);
         }
         // A StorageAccessor cached during the first lookup stays in its container even if this
         // lookup fails and the call throws.
         if (ResultValue.exceptionOrNull(authResult) != null) {
            DiContainer fallback = ContainerResolver.resolve(holder, holder);
            Object instance = null;
            Iterator iterator = DiContainer.instancesOf(fallback).iterator();
            while (iterator.hasNext()) {
               Object candidate = iterator.next();
               if (candidate instanceof AuthStateHolder) {
                  instance = candidate;
                  break;
               }
            }
            if (instance == null) {
               Function0 factory = (Function0) DiContainer.factoriesOf(fallback).get(Reflection.getOrCreateKotlinClass(AuthStateHolder.class));
               if (factory == null || (instance = factory.invoke()) == null) {
                  throw new DiResolutionException(DiErrors.missingDependencyMessage(AuthStateHolder.class));
               }
               DiContainer.instancesOf(fallback).add(instance);
            }
            authResult = instance instanceof AuthStateHolder ? instance : null;
            if (authResult == null) {
               throw new DiResolutionException(DiErrors.missingDependencyMessage(AuthStateHolder.class));
            }
         } else {
            ResultKt.throwOnFailure(authResult);
         }
         AuthStateHolder authCfg = (AuthStateHolder) authResult;

         CommonUtils.log("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(AuthResultReporter.class), "DI CONTAINER", null, 12);
         Object reporterResult;
         try {
            DiContainer diContainer = DiContainerHolder.containerOf(holder);
            Object instance = null;
            Iterator iterator = DiContainer.instancesOf(diContainer).iterator();
            while (iterator.hasNext()) {
               Object candidate = iterator.next();
               if (candidate instanceof AuthResultReporter) {
                  instance = candidate;
                  break;
               }
            }
            if (instance == null) {
               LinkedHashMap factories = DiContainer.factoriesOf(diContainer);
               Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AuthResultReporter.class));
               if (factory == null || (instance = factory.invoke()) == null) {
                  throw new DiResolutionException(DiContainer.missingDependencyMessage(Reflection.getOrCreateKotlinClass(AuthResultReporter.class).getQualifiedName()));
               }
               DiContainer.instancesOf(diContainer).add(instance);
            }
            reporterResult = instance instanceof AuthResultReporter ? instance : null;
            if (reporterResult == null) {
               throw new DiResolutionException(DiContainer.missingDependencyMessage(Reflection.getOrCreateKotlinClass(AuthResultReporter.class).getQualifiedName()));
            }
         } catch (Throwable e) {
            reporterResult = new Failure(e);
         }
         if (ResultValue.exceptionOrNull(reporterResult) != null) {
            DiContainer fallback = ContainerResolver.resolve(holder, holder);
            Object instance = null;
            Iterator iterator = DiContainer.instancesOf(fallback).iterator();
            while (iterator.hasNext()) {
               Object candidate = iterator.next();
               if (candidate instanceof AuthResultReporter) {
                  instance = candidate;
                  break;
               }
            }
            if (instance == null) {
               Function0 factory = (Function0) DiContainer.factoriesOf(fallback).get(Reflection.getOrCreateKotlinClass(AuthResultReporter.class));
               if (factory == null || (instance = factory.invoke()) == null) {
                  throw new DiResolutionException(DiErrors.missingDependencyMessage(AuthResultReporter.class));
               }
               DiContainer.instancesOf(fallback).add(instance);
            }
            reporterResult = instance instanceof AuthResultReporter ? instance : null;
            if (reporterResult == null) {
               throw new DiResolutionException(DiErrors.missingDependencyMessage(AuthResultReporter.class));
            }
         } else {
            ResultKt.throwOnFailure(reporterResult);
         }
         AuthResultReporter eventReporter = (AuthResultReporter) reporterResult;
         // Reached only when all three lookups succeed; the arguments follow the order storage,
         // auth state, reporter.
         return new SidLoginDeps(store, authCfg, eventReporter);
      } catch (Throwable thrown) {
         // Rethrows the caught object itself, not a wrapper, so callers see the original
         // DiResolutionException or factory exception, even a checked one.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original object is thrown as is. The
      // RuntimeException return type is never produced; it only lets callers write throw
      // sneakyThrow(...).
      throw (T) thrown;
   }
}
