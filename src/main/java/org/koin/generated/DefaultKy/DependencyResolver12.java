/*
 * Resolves a ComponentHolder from the DI containers and returns it inside a Wrapper. It first
 * scans the primary store's live instances, then tries the factory registered for ComponentHolder,
 * and stores any instance the factory makes. If that attempt fails, it repeats the same search on
 * the scoped container from ScopedContainerLookup. Errors in the first attempt are kept as a
 * Result failure, while errors in the fallback are rethrown unchanged.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import unnamed.Result;
import unnamed.ResultCompanion;
import kotlin.Result.Failure;
import kotlin.ResultKt;

public final class DependencyResolver12 extends Lambda implements Function0 {
   public final DiContainerHolder holder;

   public DependencyResolver12(DiContainerHolder holder) {
      super(0);
      this.holder = holder;
   }

   @Override
   public final Wrapper invoke() {
      try {
         DiContainerHolder holder = this.holder;
         KClass requestedClass = Reflection.getOrCreateKotlinClass(ComponentHolder.class);
         Object absent = null;
         // Every call logs the requested class under the DI CONTAINER tag before any lookup.
         CommonUtils.logError$default("Запрошена зависимость с добавлением в контейнер - ", requestedClass, "DI CONTAINER", null, 12);
         Object resolved;
         try {
            ResultCompanion companion = Result.Companion;
            ServiceContainer container = DiContainerHolder.getStore(holder);
            Iterator iterator = ServiceContainer.getInstances(container).iterator();
            Object instance;
            // Stops at the first ComponentHolder in the list; instance stays null when nothing
            // matches, including for an empty list.
            do {
               if (!iterator.hasNext()) {
                  instance = null;
                  break;
               }
               instance = iterator.next();
            } while (!(instance instanceof ComponentHolder));
            if (instance == null) {
               LinkedHashMap factories = ServiceContainer.getFactories(container);
               Function0 function = (Function0) factories.get(Reflection.getOrCreateKotlinClass(ComponentHolder.class));
               // A missing factory and a factory that returns null both throw ResolutionException,
               // which the catch below turns into a Failure.
               if (function == null || (instance = function.invoke()) == null) {
                  throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ComponentHolder.class).getQualifiedName()));
               }
               // Storing the new instance means the next call finds it in the scan and does not
               // run the factory again.
               ServiceContainer.getInstances(container).add(instance);
            }
            resolved = (ComponentHolder) (!(instance instanceof ComponentHolder) ? null : instance);
            if (resolved == null) {
               throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(ComponentHolder.class).getQualifiedName()));
            }
         } catch (Throwable e) {
            ResultCompanion companion = Result.Companion;
            // Any Throwable, ResolutionException included, becomes a Failure value, so the scoped
            // fallback runs instead of the error escaping.
            resolved = new Failure(e);
         }
         // Falls back to the scoped container when the primary lookup failed
         if (Result.exceptionOrNull(resolved) != null) {
            // The fallback is not wrapped in a catch, so a miss here reaches the outer handler as
            // a ResolutionException naming the class.
            ServiceContainer container = ScopedContainerLookup.resolve(holder, holder);
            Iterator iterator = ServiceContainer.getInstances(container).iterator();
            Object instance;
            do {
               if (!iterator.hasNext()) {
                  instance = null;
                  break;
               }
               instance = iterator.next();
            } while (!(instance instanceof ComponentHolder));
            if (instance == null) {
               Function0 function = (Function0) ServiceContainer.getFactories(container).get(Reflection.getOrCreateKotlinClass(ComponentHolder.class));
               if (function == null || (instance = function.invoke()) == null) {
                  throw new ResolutionException(ClassNameHelper.getClassName(ComponentHolder.class));
               }
               ServiceContainer.getInstances(container).add(instance);
            }
            resolved = (ComponentHolder) (instance instanceof ComponentHolder ? instance : absent);
            if (resolved == null) {
               throw new ResolutionException(ClassNameHelper.getClassName(ComponentHolder.class));
            }
         } else {
            // Reached only on success, where throwOnFailure leaves the found ComponentHolder in
            // resolved.
            ResultKt.throwOnFailure(resolved);
         }
         ComponentHolder component = (ComponentHolder) resolved;
         return new Wrapper(component);
      } catch (Throwable undeclared) {
         // sneakyThrow rethrows the original throwable without wrapping it, checked exceptions
         // included; its return type only lets this be written as a throw.
         throw sneakyThrow(undeclared);
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
