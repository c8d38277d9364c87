/*
 * Resolves an ElkEventDispatcher and then an ActionHandler2 from the dependency container and
 * returns them in a StatePair. For each type, the holder's own DependencyStore is tried first: a
 * cached instance of the type is reused, or one is built from the factory keyed by its Kotlin
 * class and added to the cache. Any throwable from that attempt is caught as a Failure and
 * triggers a second attempt on the store from ServiceResolver6.resolveScope. Errors in that second
 * attempt propagate to the caller. The dispatcher must resolve before the action handler is looked
 * up.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.ResultKt;
import kotlin.jvm.internal.Lambda;
import kotlin.Result.Failure;
import kotlin.reflect.KClass;
import unnamed.ResultValue;
public final class ResolveDependencyLambda2 extends Lambda implements Function0 {
   public final DiContainerHolder container;

   public ResolveDependencyLambda2(DiContainerHolder container) {
      super(0);
      this.container = container;
   }

   @Override
   public final StatePair invoke() {
      try {
         DiContainerHolder holder = this.container;
         KClass dispatcherClass = Reflection.getOrCreateKotlinClass(ElkEventDispatcher.class);
         // The requested class is logged under the DI CONTAINER tag before any store is searched.
         CommonUtils.logError$default("Запрошена зависимость с добавлением в контейнер - ", dispatcherClass, "DI CONTAINER", null, 12);
         Object dispatcherResult;
         // Look up an existing instance in the container, otherwise create it from the registered factory
         try {
            DependencyStore store = DiContainerHolder.getStore(holder);
            // Stops at the first cached object that is an ElkEventDispatcher; if none matches,
            // instance ends as null and the factory path below is taken.
            Iterator iterator = DependencyStore.getInstances(store).iterator();
            Object instance;
            do {
               if (!iterator.hasNext()) {
                  instance = null;
                  break;
               }
               instance = iterator.next();
            } while (!(instance instanceof ElkEventDispatcher));
            if (instance == null) {
               LinkedHashMap factories = DependencyStore.getFactories(store);
               Function0 factory = (Function0)factories.get(Reflection.getOrCreateKotlinClass(ElkEventDispatcher.class));
               // With no registered factory, or one that yields null, ResolutionException is
               // thrown and caught just below, sending control to the fallback store.
               if (factory == null || (instance = factory.invoke()) == null) {
                  throw new ResolutionException(DependencyStore.formatClassName(Reflection.getOrCreateKotlinClass(ElkEventDispatcher.class).getQualifiedName()));
               }
               // The created dispatcher is cached, so the next resolution in this store finds it
               // in the scan and skips the factory.
               DependencyStore.getInstances(store).add(instance);
            }
            // An object of another type returned by the factory becomes null here and is rejected
            // with ResolutionException.
            dispatcherResult = (ElkEventDispatcher)(!(instance instanceof ElkEventDispatcher) ? null : instance);
            if (dispatcherResult == null) {
               throw new ResolutionException(DependencyStore.formatClassName(Reflection.getOrCreateKotlinClass(ElkEventDispatcher.class).getQualifiedName()));
            }
         } catch (Throwable e) {
            // Catching Throwable means factory errors of any kind also lead to the fallback
            // instead of failing at once.
            dispatcherResult = new Failure(e);
         }

         // Fall back to the resolved scope when the container lookup failed
         if (ResultValue.exceptionOrNull(dispatcherResult) != null) {
            // Same search as above on the store that resolveScope returns; a ResolutionException
            // raised in this block is not caught here.
            DependencyStore store = ServiceResolver6.resolveScope(holder, holder);
            Iterator iterator = DependencyStore.getInstances(store).iterator();
            Object instance;
            do {
               if (!iterator.hasNext()) {
                  instance = null;
                  break;
               }
               instance = iterator.next();
            } while (!(instance instanceof ElkEventDispatcher));
            if (instance == null) {
               Function0 factory = (Function0)DependencyStore.getFactories(store).get(Reflection.getOrCreateKotlinClass(ElkEventDispatcher.class));
               if (factory == null || (instance = factory.invoke()) == null) {
                  // This stage names the missing type through ClassNameHelper instead of
                  // formatting the qualified name directly.
                  throw new ResolutionException(ClassNameHelper.getClassName(ElkEventDispatcher.class));
               }
               DependencyStore.getInstances(store).add(instance);
            }
            dispatcherResult = (ElkEventDispatcher)(!(instance instanceof ElkEventDispatcher) ? null : instance);
            if (dispatcherResult == null) {
               throw new ResolutionException(ClassNameHelper.getClassName(ElkEventDispatcher.class));
            }
         } else {
            // Reached only when the first stage succeeded, so this call leaves the resolved
            // dispatcher in place.
            ResultKt.throwOnFailure(dispatcherResult);
         }

         ElkEventDispatcher dispatcher = (ElkEventDispatcher)dispatcherResult;
         // The ActionHandler2 lookup follows the same two stages, now matching and keying on
         // ActionHandler2.
         holder = this.container;
         CommonUtils.logError$default("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(ActionHandler2.class), "DI CONTAINER", null, 12);
         Object actionsResult;
         try {
            DependencyStore store = DiContainerHolder.getStore(holder);
            Iterator iterator = DependencyStore.getInstances(store).iterator();
            Object instance;
            do {
               if (!iterator.hasNext()) {
                  instance = null;
                  break;
               }
               instance = iterator.next();
            } while (!(instance instanceof ActionHandler2));
            if (instance == null) {
               LinkedHashMap factories = DependencyStore.getFactories(store);
               Function0 factory = (Function0)factories.get(Reflection.getOrCreateKotlinClass(ActionHandler2.class));
               if (factory == null || (instance = factory.invoke()) == null) {
                  throw new ResolutionException(DependencyStore.formatClassName(Reflection.getOrCreateKotlinClass(ActionHandler2.class).getQualifiedName()));
               }
               DependencyStore.getInstances(store).add(instance);
            }
            actionsResult = (ActionHandler2)(!(instance instanceof ActionHandler2) ? null : instance);
            if (actionsResult == null) {
               throw new ResolutionException(DependencyStore.formatClassName(Reflection.getOrCreateKotlinClass(ActionHandler2.class).getQualifiedName()));
            }
         } catch (Throwable e) {
            actionsResult = new Failure(e);
         }

         if (ResultValue.exceptionOrNull(actionsResult) != null) {
            DependencyStore store = ServiceResolver6.resolveScope(holder, holder);
            Iterator iterator = DependencyStore.getInstances(store).iterator();
            Object instance;
            do {
               if (!iterator.hasNext()) {
                  instance = null;
                  break;
               }
               instance = iterator.next();
            } while (!(instance instanceof ActionHandler2));
            if (instance == null) {
               Function0 factory = (Function0)DependencyStore.getFactories(store).get(Reflection.getOrCreateKotlinClass(ActionHandler2.class));
               if (factory == null || (instance = factory.invoke()) == null) {
                  throw new ResolutionException(ClassNameHelper.getClassName(ActionHandler2.class));
               }
               DependencyStore.getInstances(store).add(instance);
            }
            // A factory result that is not an ActionHandler2 is turned into null and rejected on
            // the next line.
            actionsResult = (ActionHandler2)(instance instanceof ActionHandler2 ? instance : null);
            if (actionsResult == null) {
               throw new ResolutionException(ClassNameHelper.getClassName(ActionHandler2.class));
            }
         } else {
            ResultKt.throwOnFailure(actionsResult);
         }

         ActionHandler2 actions2 = (ActionHandler2)actionsResult;
         // Both parts are non-null: each branch that could leave one null throws before reaching
         // here.
         return new StatePair(dispatcher, actions2);
      } catch (Throwable thrown) {
         // Rethrows the original throwable unchanged, so callers see the real ResolutionException
         // or factory error.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The unchecked cast to T lets any throwable, checked or not, leave a method that declares
    * none. The method always throws, so its return type exists only so callers can write throw in
    * front of the call.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
