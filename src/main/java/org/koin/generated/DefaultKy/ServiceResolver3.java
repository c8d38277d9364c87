/*
 * Resolves a CacheStore from the dependency container in two stages and returns it typed as
 * ResolvedService. The holder's own store is tried first inside a try block, where any Throwable
 * turns the outcome into a Failure. Only then is the scope container from
 * ServiceResolver6.resolveScope searched. In each stage a stored instance is preferred; otherwise
 * the factory registered under the CacheStore KClass builds one, which is added to the instances.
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

public final class ServiceResolver3 extends Lambda implements Function0 {
   public final DiContainerHolder owner;

   public ServiceResolver3(DiContainerHolder owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final ResolvedService invoke() {
      DiContainerHolder holder = this.owner;
      KClass requested = Reflection.getOrCreateKotlinClass(CacheStore.class);
      Object none = null;
      CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", requested, "DI CONTAINER", null, 12);
      Object result;
      try {
         ResultCompanion companion = ResultValue.Companion;
         ServiceContainer container = DiContainerHolder.getStore(holder);
         Iterator iterator = ServiceContainer.getInstances(container).iterator();
         Object instance;
         // Finds the first stored object that is a CacheStore; subclasses match too.
         do {
            if (!iterator.hasNext()) {
               instance = null;
               break;
            }
            instance = iterator.next();
         } while (!(instance instanceof CacheStore));

         if (instance == null) {
            LinkedHashMap factories = ServiceContainer.getFactories(container);
            Function0 provider = (Function0) factories.get(Reflection.getOrCreateKotlinClass(CacheStore.class));
            // Factory output is used only when it is non-null, so a null result counts the same as
            // having no factory.
            if (provider == null || (instance = provider.invoke()) == null) {
               throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(CacheStore.class).getQualifiedName()));
            }
            ServiceContainer.getInstances(container).add(instance);
         }

         result = !(instance instanceof CacheStore) ? null : instance;
         if (result == null) {
            throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(CacheStore.class).getQualifiedName()));
         }
      } catch (Throwable error) {
         ResultCompanion companion = ResultValue.Companion;
         // Because Throwable is caught, errors raised while the factory runs also send the lookup
         // on to the scope container.
         result = new Failure(error);
      }

      // Fall back to the scope's container when the holder's own store could not provide it
      if (ResultValue.exceptionOrNull(result) != null) {
         // Example: with an empty store but a factory in the scope, each call lands here. Only the
         // first call runs the factory, and later calls reuse the cached object.
         ServiceContainer container = ServiceResolver6.resolveScope(holder, holder);
         Iterator iterator = ServiceContainer.getInstances(container).iterator();
         Object instance;
         do {
            if (!iterator.hasNext()) {
               instance = null;
               break;
            }
            instance = iterator.next();
         } while (!(instance instanceof CacheStore));

         if (instance == null) {
            Function0 provider = (Function0) ServiceContainer.getFactories(container).get(Reflection.getOrCreateKotlinClass(CacheStore.class));
            if (provider == null || (instance = provider.invoke()) == null) {
               // In this stage the message holds only the class name from ClassNameHelper, and
               // nothing catches the exception.
               throw new ResolutionException(ClassNameHelper.getClassName(CacheStore.class));
            }
            ServiceContainer.getInstances(container).add(instance);
         }

         result = instance instanceof CacheStore ? instance : none;
         if (result == null) {
            throw new ResolutionException(ClassNameHelper.getClassName(CacheStore.class));
         }
      } else {
         // This is the success branch: the Result holds a value, so nothing is thrown.
         ResultKt.throwOnFailure(result);
      }

      // The resolved CacheStore must also be a ResolvedService, or this cast throws
      // ClassCastException.
      return (ResolvedService) result;
   }
}
