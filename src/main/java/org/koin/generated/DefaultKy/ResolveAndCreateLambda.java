/*
 * Resolves a SessionListener and then a ConfigHolder from the dependency container and pairs them
 * in a ModelPair. Each type goes through the same two stages. First it looks in the holder's own
 * DependencyStore, reusing the first cached instance of that type or building one from the factory
 * registered for its Kotlin class and caching it. If that stage throws for any reason, the same
 * lookup runs on the store from ServiceResolver6.resolveScope. A failure there is not caught and
 * leaves invoke as it is.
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
public final class ResolveAndCreateLambda extends Lambda implements Function0 {
   public final DiContainerHolder container;

   public ResolveAndCreateLambda(DiContainerHolder container) {
      super(0);
      this.container = container;
   }

   @Override
   public final ModelPair invoke() {
      try {
         DiContainerHolder holder = this.container;
         KClass listenerClass = Reflection.getOrCreateKotlinClass(SessionListener.class);
         // Every resolution is logged with the requested class under the DI CONTAINER tag before
         // any lookup starts.
         CommonUtils.logError$default("Запрошена зависимость с добавлением в контейнер - ", listenerClass, "DI CONTAINER", null, 12);
         Object listenerResult;
         // Look up an existing instance in the container, otherwise create it from the registered factory
         try {
            DependencyStore store = DiContainerHolder.getStore(holder);
            // Linear scan of the cached instances that stops at the first SessionListener the
            // iterator yields; an empty collection, or one with no match, leaves instance null.
            Iterator iterator = DependencyStore.getInstances(store).iterator();
            Object instance;
            do {
               if (!iterator.hasNext()) {
                  instance = null;
                  break;
               }
               instance = iterator.next();
            } while (!(instance instanceof SessionListener));
            if (instance == null) {
               LinkedHashMap factories = DependencyStore.getFactories(store);
               Function0 factory = (Function0)factories.get(Reflection.getOrCreateKotlinClass(SessionListener.class));
               // A missing factory and a factory that returns null are handled alike: both throw
               // ResolutionException, which the catch below turns into a Failure so the fallback
               // stage runs.
               if (factory == null || (instance = factory.invoke()) == null) {
                  throw new ResolutionException(DependencyStore.formatClassName(Reflection.getOrCreateKotlinClass(SessionListener.class).getQualifiedName()));
               }
               // Caches the new object, so later lookups in this store find it in the scan instead
               // of calling the factory again.
               DependencyStore.getInstances(store).add(instance);
            }
            // A factory result that is not a SessionListener becomes null here and is rejected
            // with ResolutionException.
            listenerResult = (SessionListener)(!(instance instanceof SessionListener) ? null : instance);
            if (listenerResult == null) {
               throw new ResolutionException(DependencyStore.formatClassName(Reflection.getOrCreateKotlinClass(SessionListener.class).getQualifiedName()));
            }
         } catch (Throwable e) {
            // Any throwable, including one raised inside the factory, is kept as a Failure value
            // instead of propagating.
            listenerResult = new Failure(e);
         }

         // Fall back to the resolved scope when the container lookup failed
         if (ResultValue.exceptionOrNull(listenerResult) != null) {
            // The holder is passed as both arguments. The scan, factory and caching steps then
            // repeat against the store this returns.
            DependencyStore store = ServiceResolver6.resolveScope(holder, holder);
            Iterator iterator = DependencyStore.getInstances(store).iterator();
            Object instance;
            do {
               if (!iterator.hasNext()) {
                  instance = null;
                  break;
               }
               instance = iterator.next();
            } while (!(instance instanceof SessionListener));
            if (instance == null) {
               Function0 factory = (Function0)DependencyStore.getFactories(store).get(Reflection.getOrCreateKotlinClass(SessionListener.class));
               if (factory == null || (instance = factory.invoke()) == null) {
                  throw new ResolutionException(ClassNameHelper.getClassName(SessionListener.class));
               }
               DependencyStore.getInstances(store).add(instance);
            }
            listenerResult = (SessionListener)(!(instance instanceof SessionListener) ? null : instance);
            if (listenerResult == null) {
               throw new ResolutionException(ClassNameHelper.getClassName(SessionListener.class));
            }
         } else {
            // On the success path the value holds no failure, so this call passes and the resolved
            // listener is kept.
            ResultKt.throwOnFailure(listenerResult);
         }

         SessionListener sessionListener = (SessionListener)listenerResult;
         // The ConfigHolder lookup repeats the listener's two stages step for step, with only the
         // target type changed.
         holder = this.container;
         CommonUtils.logError$default("Запрошена зависимость с добавлением в контейнер - ", Reflection.getOrCreateKotlinClass(ConfigHolder.class), "DI CONTAINER", null, 12);
         Object configResult;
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
            } while (!(instance instanceof ConfigHolder));
            if (instance == null) {
               LinkedHashMap factories = DependencyStore.getFactories(store);
               Function0 factory = (Function0)factories.get(Reflection.getOrCreateKotlinClass(ConfigHolder.class));
               if (factory == null || (instance = factory.invoke()) == null) {
                  throw new ResolutionException(DependencyStore.formatClassName(Reflection.getOrCreateKotlinClass(ConfigHolder.class).getQualifiedName()));
               }
               DependencyStore.getInstances(store).add(instance);
            }
            configResult = (ConfigHolder)(!(instance instanceof ConfigHolder) ? null : instance);
            if (configResult == null) {
               throw new ResolutionException(DependencyStore.formatClassName(Reflection.getOrCreateKotlinClass(ConfigHolder.class).getQualifiedName()));
            }
         } catch (Throwable e) {
            configResult = new Failure(e);
         }

         if (ResultValue.exceptionOrNull(configResult) != null) {
            DependencyStore store = ServiceResolver6.resolveScope(holder, holder);
            Iterator iterator = DependencyStore.getInstances(store).iterator();
            Object instance;
            do {
               if (!iterator.hasNext()) {
                  instance = null;
                  break;
               }
               instance = iterator.next();
            } while (!(instance instanceof ConfigHolder));
            if (instance == null) {
               Function0 factory = (Function0)DependencyStore.getFactories(store).get(Reflection.getOrCreateKotlinClass(ConfigHolder.class));
               if (factory == null || (instance = factory.invoke()) == null) {
                  throw new ResolutionException(ClassNameHelper.getClassName(ConfigHolder.class));
               }
               DependencyStore.getInstances(store).add(instance);
            }
            configResult = (ConfigHolder)(instance instanceof ConfigHolder ? instance : null);
            if (configResult == null) {
               throw new ResolutionException(ClassNameHelper.getClassName(ConfigHolder.class));
            }
         } else {
            ResultKt.throwOnFailure(configResult);
         }

         ConfigHolder configHolder = (ConfigHolder)configResult;
         // Both values are non-null here, because every path that would leave one null throws
         // first.
         return new ModelPair(sessionListener, configHolder);
      } catch (Throwable thrown) {
         // Any throwable, checked or not, leaves invoke without being wrapped.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * T is inferred as an unchecked type at the call site, so Java accepts the throws clause, while
    * at run time the original throwable is thrown as it is. The RuntimeException return type is
    * never produced; it only lets callers write throw in front of the call.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
