/*
 * Resolves an AuthSession2 from the dependency container and wraps it in an EventSourceHolder.
 * Lookup runs at most twice. It tries the holder's own store first, and then, only if that attempt
 * failed with any Throwable, the container returned by ServiceResolver6.resolveScope. Each attempt
 * reuses the first stored instance of the type, or else builds one from the factory keyed by its
 * KClass and caches it in the instance list.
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

public final class ProviderResolver extends Lambda implements Function0 {
   public final DiContainerHolder owner;

   public ProviderResolver(DiContainerHolder owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final EventSourceHolder invoke() {
      DiContainerHolder holder = this.owner;
      KClass requested = Reflection.getOrCreateKotlinClass(AuthSession2.class);
      Object none = null;
      CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", requested, "DI CONTAINER", null, 12);
      Object result;
      try {
         ResultCompanion companion = ResultValue.Companion;
         ServiceContainer container = DiContainerHolder.getStore(holder);
         Iterator iterator = ServiceContainer.getInstances(container).iterator();
         Object instance;
         // This is a linear scan in list order. The first AuthSession2 found wins, so later
         // duplicates are never returned.
         do {
            if (!iterator.hasNext()) {
               instance = null;
               break;
            }
            instance = iterator.next();
         } while (!(instance instanceof AuthSession2));

         if (instance == null) {
            LinkedHashMap factories = ServiceContainer.getFactories(container);
            Function0 provider = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AuthSession2.class));
            if (provider == null || (instance = provider.invoke()) == null) {
               throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthSession2.class).getQualifiedName()));
            }
            // Caching the created object lets the next call find it in the scan, so the factory
            // does not run again.
            ServiceContainer.getInstances(container).add(instance);
         }

         result = !(instance instanceof AuthSession2) ? null : instance;
         if (result == null) {
            throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthSession2.class).getQualifiedName()));
         }
      } catch (Throwable error) {
         ResultCompanion companion = ResultValue.Companion;
         // Any failure of the first attempt, including an exception thrown by the factory itself,
         // is kept as a Failure rather than propagated.
         result = new Failure(error);
      }

      // Fall back to the scope's container when the holder's own store could not provide it
      if (ResultValue.exceptionOrNull(result) != null) {
         // Example: the store has neither an instance nor a factory, but the scope has a factory.
         // The first call builds the object here and caches it in the scope's list. Later calls
         // still fail in the store, but they find that cached object here.
         ServiceContainer container = ServiceResolver6.resolveScope(holder, holder);
         Iterator iterator = ServiceContainer.getInstances(container).iterator();
         Object instance;
         do {
            if (!iterator.hasNext()) {
               instance = null;
               break;
            }
            instance = iterator.next();
         } while (!(instance instanceof AuthSession2));

         if (instance == null) {
            Function0 provider = (Function0) ServiceContainer.getFactories(container).get(Reflection.getOrCreateKotlinClass(AuthSession2.class));
            if (provider == null || (instance = provider.invoke()) == null) {
               // Failures in this second attempt are not caught and reach the caller.
               throw new ResolutionException(ClassNameHelper.getClassName(AuthSession2.class));
            }
            ServiceContainer.getInstances(container).add(instance);
         }

         result = instance instanceof AuthSession2 ? instance : none;
         if (result == null) {
            throw new ResolutionException(ClassNameHelper.getClassName(AuthSession2.class));
         }
      } else {
         // This is reached only on success, so the call does not throw.
         ResultKt.throwOnFailure(result);
      }

      AuthSession2 session = (AuthSession2) result;
      return new EventSourceHolder(session);
   }
}
