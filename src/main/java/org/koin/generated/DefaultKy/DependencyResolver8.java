/*
 * Resolves an AuthStateHolder from the shared DiContainerHolder container and creates and
 * registers one from its factory when none exists. A first attempt uses the holder's store and
 * turns any Throwable into a Result failure. On failure, the same lookup runs again against the
 * container that ServiceResolver.resolveScope returns, and errors there are not caught. Either
 * attempt returns the first matching entry in the instance list, so later calls reuse what earlier
 * ones added.
 */
package org.koin.generated.DefaultKy;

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

public final class DependencyResolver8 extends Lambda implements Function0 {
   public static final DependencyResolver8 INSTANCE = new DependencyResolver8();

   public DependencyResolver8() {
      super(0);
   }

   @Override
   public final Object invoke() {
      try {
         DiContainerHolder scope = DiContainerHolder.INSTANCE;
         DiContainerHolder root = DiContainerHolder.INSTANCE;
         kotlin.reflect.KClass requested = Reflection.getOrCreateKotlinClass(AuthStateHolder.class);
         Object fallback = null;
         // Logs the requested class under the DI CONTAINER tag before any lookup.
         CommonUtils.logPrefixed("Запрошена зависимость с добавлением в контейнер - ", requested, "DI CONTAINER", null, 12);
         Object result;
         try {
            ResultCompanion companion = ResultValue.Companion;
            ServiceContainer store = DiContainerHolder.getStore(root);
            // Linear scan that stops at the first AuthStateHolder in the instance list; with an
            // empty list or no match, found ends as null.
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object found;
            do {
               if (!iterator.hasNext()) {
                  found = null;
                  break;
               }
               found = iterator.next();
            } while (!(found instanceof AuthStateHolder));
            if (found == null) {
               LinkedHashMap factories = ServiceContainer.getFactories(store);
               Function0 creator = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AuthStateHolder.class));
               // A missing factory and a factory that returns null both lead to a
               // ResolutionException, which the catch below turns into a failure.
               if (creator == null || (found = creator.invoke()) == null) {
                  throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthStateHolder.class).getQualifiedName()));
               }
               // Registering the new instance lets the next resolution find it in the scan instead
               // of calling the factory again.
               ServiceContainer.getInstances(store).add(found);
            }
            result = (AuthStateHolder) (!(found instanceof AuthStateHolder) ? null : found);
            if (result == null) {
               throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthStateHolder.class).getQualifiedName()));
            }
         } catch (Throwable e) {
            ResultCompanion companion = ResultValue.Companion;
            // Any Throwable from the first attempt, including ResolutionException, is captured
            // here so the second attempt can run.
            result = new Failure(e);
         }
         // On failure, resolve again through a freshly resolved scope.
         if (ResultValue.exceptionOrNull(result) != null) {
            // Errors from this attempt are not captured; they reach the outer catch with a message
            // built by ClassNameHelper.getClassName.
            ServiceContainer store = ServiceResolver.resolveScope(root, root);
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object found;
            do {
               if (!iterator.hasNext()) {
                  found = null;
                  break;
               }
               found = iterator.next();
            } while (!(found instanceof AuthStateHolder));
            if (found == null) {
               Function0 creator = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(AuthStateHolder.class));
               if (creator == null || (found = creator.invoke()) == null) {
                  throw new ResolutionException(ClassNameHelper.getClassName(AuthStateHolder.class));
               }
               ServiceContainer.getInstances(store).add(found);
            }
            result = (AuthStateHolder) (found instanceof AuthStateHolder ? found : fallback);
            if (result == null) {
               throw new ResolutionException(ClassNameHelper.getClassName(AuthStateHolder.class));
            }
            return result;
         }
         // Reached only when the first attempt succeeded, so this check passes and the instance
         // itself is returned.
         ResultKt.throwOnFailure(result);
         return result;
      } catch (Throwable thrown) {
         // Rethrows the original Throwable as is, without wrapping it.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The cast to T is erased at runtime, so any Throwable, checked ones included, is thrown
    * unchanged; the RuntimeException return type only lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
