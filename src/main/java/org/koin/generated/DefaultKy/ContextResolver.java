/*
 * Works as a shared no-argument function that returns an android Context from the DI container,
 * trying the default store first and then a scope from ServiceResolver6.resolveScope. In each
 * container it scans the registered instances and takes the first Context. If none is found, it
 * calls the factory registered for the Context class and adds what that factory produces to the
 * instance list, so later lookups find it without calling the factory again. A failure in the
 * first store is captured as a kotlin Result failure, and that failure triggers the second
 * attempt. A failure in the second attempt is thrown to the caller.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.ReflectionFactory;
import unnamed.CommonUtils;
import kotlin.Result.Failure;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import unnamed.ResultCompanion;
import kotlin.ResultKt;
import unnamed.ResultValue;

public final class ContextResolver extends Lambda implements Function0 {
   /**
    * Holds no state, so one shared instance serves every caller.
    */
   public static final ContextResolver INSTANCE = new ContextResolver();

   public ContextResolver() {
      // Arity 0, matching Function0.
      super(0);
   }

   @Override
   public final Object invoke() {
      try {
         DiContainerHolder holder = DiContainerHolder.INSTANCE;
         DiContainerHolder container = ContainerProvider.get();
         KClass requested = Reflection.getOrCreateKotlinClass(Context.class);
         // Logs the requested class under the DI CONTAINER tag on every call, before any lookup
         // takes place.
         CommonUtils.logError$default("\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
               requested, "DI CONTAINER", null, 12);
         Object result;
         try {
            ResultCompanion companion = ResultValue.Companion;
            ServiceContainer store = DiContainerHolder.getStore(container);
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object instance;
            // Linear scan: the first Context in iteration order wins, and the loop ends with
            // instance set to null when the list holds no Context.
            do {
               if (!iterator.hasNext()) {
                  instance = null;
                  break;
               }
               instance = iterator.next();
            } while (!(instance instanceof Context));
            if (instance == null) {
               LinkedHashMap factories = ServiceContainer.getFactories(store);
               Function0 function = (Function0) factories.get(Reflection.getOrCreateKotlinClass(Context.class));
               // A missing factory and a factory that returns null both end in
               // ResolutionException, described by the class's qualified name.
               if (function == null || (instance = function.invoke()) == null) {
                  throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(Context.class).getQualifiedName()));
               }
               // Caches the produced object so the next call finds it in the scan instead of
               // calling the factory again.
               ServiceContainer.getInstances(store).add(instance);
            }
            // The factory result is checked once more, so an object that is not a Context also
            // ends in ResolutionException.
            result = instance instanceof Context ? instance : null;
            if (result == null) {
               throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(Context.class).getQualifiedName()));
            }
         } catch (Throwable e) {
            ResultCompanion companion = ResultValue.Companion;
            // Catching every Throwable here turns a failed first lookup into a Failure value, so
            // the scoped retry below runs instead of the error propagating.
            result = new Failure(e);
         }
         // The default container failed, so the lookup is retried in the resolved scope
         if (ResultValue.exceptionOrNull(result) != null) {
            // The container is passed to resolveScope twice. This attempt repeats the same scan,
            // factory and cache steps, but its errors name the class through ClassNameHelper and
            // are not caught locally.
            ServiceContainer scope = ServiceResolver6.resolveScope(container, container);
            Iterator iterator = ServiceContainer.getInstances(scope).iterator();
            Object instance;
            do {
               if (!iterator.hasNext()) {
                  instance = null;
                  break;
               }
               instance = iterator.next();
            } while (!(instance instanceof Context));
            if (instance == null) {
               Function0 function = (Function0) ServiceContainer.getFactories(scope).get(Reflection.getOrCreateKotlinClass(Context.class));
               if (function == null || (instance = function.invoke()) == null) {
                  throw new ResolutionException(ClassNameHelper.getClassName(Context.class));
               }
               ServiceContainer.getInstances(scope).add(instance);
            }
            result = instance instanceof Context ? instance : null;
            if (result == null) {
               throw new ResolutionException(ClassNameHelper.getClassName(Context.class));
            }
            return result;
         }
         // Reached only on success, so throwOnFailure does nothing and the Context found in the
         // default store is returned.
         ResultKt.throwOnFailure(result);
         return result;
      } catch (Throwable thrown) {
         // Rethrows the original Throwable unchanged, checked exceptions included, without
         // wrapping it.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The unchecked cast to T lets a checked Throwable pass a method that declares no checked
    * exceptions. The method never returns; its RuntimeException return type exists only so callers
    * can write throw.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
