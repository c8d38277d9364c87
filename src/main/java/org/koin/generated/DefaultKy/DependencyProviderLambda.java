/*
 * Builds an AppScopeClient around an AppScopeHolder resolved from a DI container. The holder's own
 * container is searched first, and on any failure the container from ContainerResolver.resolve is
 * searched the same way. In each container a cached instance wins over the factory registered
 * under the class's KClass, and a factory product is appended to the instance list for reuse. A
 * failure in the fallback stage escapes unchanged.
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

public final class DependencyProviderLambda extends Lambda implements Function0 {
   public final DiContainerHolder container;

   public DependencyProviderLambda(DiContainerHolder container) {
      super(0);
      this.container = container;
   }

   /**
    * Each call creates a new AppScopeClient, but the AppScopeHolder inside may be the same cached
    * instance across calls.
    */
   @Override
   public final AppScopeClient invoke() {
      try {
         DiContainerHolder holder = this.container;
         KClass requested = Reflection.getOrCreateKotlinClass(AppScopeHolder.class);
         CommonUtils.log("Запрошена зависимость с добавлением в контейнер - ", requested, "DI CONTAINER", null, 12);
         Object result;
         // Look the dependency up in the holder's own container first
         try {
            DiContainer diContainer = DiContainerHolder.containerOf(holder);
            Object instance = null;
            Iterator iterator = DiContainer.instancesOf(diContainer).iterator();
            while (iterator.hasNext()) {
               Object candidate = iterator.next();
               if (candidate instanceof AppScopeHolder) {
                  instance = candidate;
                  break;
               }
            }
            if (instance == null) {
               LinkedHashMap factories = DiContainer.factoriesOf(diContainer);
               Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AppScopeHolder.class));
               // Worked case: there is no cached AppScopeHolder and the registered factory returns
               // one, so that object is added to the container and returned, and the next call
               // stops at the instance scan. With no factory, or one returning null, a
               // DiResolutionException is thrown.
               if (factory == null || (instance = factory.invoke()) == null) {
                  throw new DiResolutionException(DiContainer.missingDependencyMessage(Reflection.getOrCreateKotlinClass(AppScopeHolder.class).getQualifiedName()));
               }
               DiContainer.instancesOf(diContainer).add(instance);
            }
            result = instance instanceof AppScopeHolder ? instance : null;
            if (result == null) {
               throw new DiResolutionException(DiContainer.missingDependencyMessage(Reflection.getOrCreateKotlinClass(AppScopeHolder.class).getQualifiedName()));
            }
         } catch (Throwable e) {
            // Every first-stage throwable, factory exceptions included, becomes a Result failure,
            // so control always reaches the fallback check instead of leaving the method.
            result = new Failure(e);
         }
         // Fall back to the resolved container when the first lookup failed
         if (ResultValue.exceptionOrNull(result) != null) {
            DiContainer fallback = ContainerResolver.resolve(holder, holder);
            Object instance = null;
            Iterator iterator = DiContainer.instancesOf(fallback).iterator();
            while (iterator.hasNext()) {
               Object candidate = iterator.next();
               if (candidate instanceof AppScopeHolder) {
                  instance = candidate;
                  break;
               }
            }
            if (instance == null) {
               Function0 factory = (Function0) DiContainer.factoriesOf(fallback).get(Reflection.getOrCreateKotlinClass(AppScopeHolder.class));
               if (factory == null || (instance = factory.invoke()) == null) {
                  // This exception is not caught locally; it reaches the outer catch and is
                  // rethrown as is.
                  throw new DiResolutionException(DiErrors.missingDependencyMessage(AppScopeHolder.class));
               }
               DiContainer.instancesOf(fallback).add(instance);
            }
            result = instance instanceof AppScopeHolder ? instance : null;
            if (result == null) {
               throw new DiResolutionException(DiErrors.missingDependencyMessage(AppScopeHolder.class));
            }
         } else {
            // Reached only when result is the instance itself, so nothing is thrown here.
            ResultKt.throwOnFailure(result);
         }
         AppScopeHolder scopeHolder = (AppScopeHolder) result;
         return new AppScopeClient(scopeHolder);
      } catch (Throwable thrown) {
         // The original throwable propagates, checked or not, without a wrapper.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Because the cast to T is unchecked, the same object is thrown; the declared
      // RuntimeException return is never produced.
      throw (T) thrown;
   }
}
