/*
 * Resolves an AppScopeHolder and then an AuthService from the same DI container and returns them
 * as a ServicePair2. Each lookup first scans the store's cached instances. On a miss it falls back
 * to a factory keyed by the class and caches what that factory creates, so later lookups find the
 * cached object. If this first attempt throws anything, the container is initialized through
 * ServiceResolver6 and the lookup runs once more on the resulting store; a failure on that second
 * pass propagates to the caller.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.Result.Failure;
import kotlin.reflect.KClass;
import unnamed.KClassFactory;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import unnamed.ResultCompanion;
import kotlin.ResultKt;
import unnamed.ResultValue;

public final class ResolvedPairFactory extends Lambda implements Function0 {
   public final DiContainerHolder container;

   public ResolvedPairFactory(DiContainerHolder container) {
      super(0);
      this.container = container;
   }

   @Override
   public final ServicePair2 invoke() {
      DiContainerHolder holder = this.container;
      KClass appScopeClass = Reflection.getOrCreateKotlinClass(AppScopeHolder.class);
      // Logs the requested class under the DI CONTAINER tag before every lookup, whether or not
      // the instance is already cached.
      CommonUtils.logError$default("Запрошена зависимость с добавлением в контейнер - ", appScopeClass, "DI CONTAINER", null, 12);

      // First try the holder's own store; if that fails, resolve again through the initialized scope.
      Object appScopeResult;
      try {
         ResultCompanion companion = ResultValue.Companion;
         ServiceContainer store = DiContainerHolder.getStore(holder);
         Iterator iterator = ServiceContainer.getInstances(store).iterator();
         Object instance;
         // Linear scan for the first cached instance of the wanted class; instance ends as null
         // when none is found.
         do {
            if (!iterator.hasNext()) {
               instance = null;
               break;
            }
            instance = iterator.next();
         } while (!(instance instanceof AppScopeHolder));

         // On a cache miss, a missing factory or one that returns null raises ResolutionException;
         // otherwise the new object is added to the instances so the next scan finds it. For
         // example, with an empty store and a registered factory, the first call invokes the
         // factory and later calls hit the cache.
         if (instance == null) {
            LinkedHashMap factories = ServiceContainer.getFactories(store);
            KClassFactory factory = Reflection.factory;
            Function0 function = (Function0) factories.get(factory.getOrCreateKotlinClass(AppScopeHolder.class));
            if (function == null || (instance = function.invoke()) == null) {
               throw new ResolutionException(ServiceContainer.describeMissing(factory.getOrCreateKotlinClass(AppScopeHolder.class).getQualifiedName()));
            }
            ServiceContainer.getInstances(store).add(instance);
         }

         // An object of another type produced by a factory registered under this key is already
         // cached at this point, yet the lookup still fails here.
         appScopeResult = (AppScopeHolder) (!(instance instanceof AppScopeHolder) ? null : instance);
         if (appScopeResult == null) {
            throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AppScopeHolder.class).getQualifiedName()));
         }
      } catch (Throwable e) {
         ResultCompanion companion = ResultValue.Companion;
         appScopeResult = new Failure(e);
      }

      if (ResultValue.exceptionOrNull(appScopeResult) != null) {
         // resolveScope runs DiContainerHolder.init() before returning the store, so this pass
         // sees whatever initialization registers; exceptions from this pass are not caught.
         ServiceContainer store = ServiceResolver6.resolveScope(holder, holder);
         Iterator iterator = ServiceContainer.getInstances(store).iterator();
         Object instance;
         do {
            if (!iterator.hasNext()) {
               instance = null;
               break;
            }
            instance = iterator.next();
         } while (!(instance instanceof AppScopeHolder));

         if (instance == null) {
            Function0 function = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(AppScopeHolder.class));
            if (function == null || (instance = function.invoke()) == null) {
               // The second-pass error carries the name from ClassNameHelper rather than the
               // describeMissing text.
               throw new ResolutionException(ClassNameHelper.getClassName(AppScopeHolder.class));
            }
            ServiceContainer.getInstances(store).add(instance);
         }

         appScopeResult = (AppScopeHolder) (!(instance instanceof AppScopeHolder) ? null : instance);
         if (appScopeResult == null) {
            throw new ResolutionException(ClassNameHelper.getClassName(AppScopeHolder.class));
         }
      } else {
         // On success the result is the AppScopeHolder itself, and throwOnFailure throws only for
         // a Failure, so the value passes through.
         ResultKt.throwOnFailure(appScopeResult);
      }

      AppScopeHolder appScope = (AppScopeHolder) appScopeResult;
      // The AuthService lookup repeats the same two-pass procedure and starts only after the
      // AppScopeHolder has resolved; a failure there aborts before any AuthService lookup.
      DiContainerHolder authHolder = this.container;
      CommonUtils.logError$default("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(AuthService.class), "DI CONTAINER", null, 12);

      Object authResult;
      try {
         ResultCompanion companion = ResultValue.Companion;
         ServiceContainer store = DiContainerHolder.getStore(authHolder);
         Iterator iterator = ServiceContainer.getInstances(store).iterator();
         Object instance;
         do {
            if (!iterator.hasNext()) {
               instance = null;
               break;
            }
            instance = iterator.next();
         } while (!(instance instanceof AuthService));

         if (instance == null) {
            LinkedHashMap factories = ServiceContainer.getFactories(store);
            KClassFactory factory = Reflection.factory;
            Function0 function = (Function0) factories.get(factory.getOrCreateKotlinClass(AuthService.class));
            if (function == null || (instance = function.invoke()) == null) {
               throw new ResolutionException(ServiceContainer.describeMissing(factory.getOrCreateKotlinClass(AuthService.class).getQualifiedName()));
            }
            ServiceContainer.getInstances(store).add(instance);
         }

         authResult = (AuthService) (!(instance instanceof AuthService) ? null : instance);
         if (authResult == null) {
            throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthService.class).getQualifiedName()));
         }
      } catch (Throwable e) {
         ResultCompanion companion = ResultValue.Companion;
         authResult = new Failure(e);
      }

      if (ResultValue.exceptionOrNull(authResult) != null) {
         ServiceContainer store = ServiceResolver6.resolveScope(authHolder, authHolder);
         Iterator iterator = ServiceContainer.getInstances(store).iterator();
         Object instance;
         do {
            if (!iterator.hasNext()) {
               instance = null;
               break;
            }
            instance = iterator.next();
         } while (!(instance instanceof AuthService));

         if (instance == null) {
            Function0 function = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(AuthService.class));
            if (function == null || (instance = function.invoke()) == null) {
               throw new ResolutionException(ClassNameHelper.getClassName(AuthService.class));
            }
            ServiceContainer.getInstances(store).add(instance);
         }

         authResult = (AuthService) (instance instanceof AuthService ? instance : null);
         if (authResult == null) {
            throw new ResolutionException(ClassNameHelper.getClassName(AuthService.class));
         }
      } else {
         ResultKt.throwOnFailure(authResult);
      }

      AuthService authService = (AuthService) authResult;
      // Both services come from this factory's container, so the pair holds whatever instances
      // that store caches.
      return new ServicePair2(appScope, authService);
   }
}
