/*
 * Resolves an AuthResultReporter from the shared container in DiContainerHolder, reusing a
 * registered instance or creating one through its factory and registering it. The lookup first
 * uses the holder's own store, where any Throwable becomes a Result failure. A failure triggers a
 * second lookup against the container that ServiceResolver.resolveScope(root, root) yields, and
 * errors from that lookup propagate. A successful lookup always returns a non-null
 * AuthResultReporter.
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

public final class ScreenDependencyResolver extends Lambda implements Function0 {
   public static final ScreenDependencyResolver INSTANCE = new ScreenDependencyResolver();

   public ScreenDependencyResolver() {
      super(0);
   }

   @Override
   public final Object invoke() {
      try {
         DiContainerHolder scope = DiContainerHolder.INSTANCE;
         DiContainerHolder root = DiContainerHolder.INSTANCE;
         kotlin.reflect.KClass requested = Reflection.getOrCreateKotlinClass(AuthResultReporter.class);
         Object fallback = null;
         // Every call first logs the requested KClass with the DI CONTAINER tag.
         CommonUtils.logPrefixed("Запрошена зависимость с добавлением в контейнер - ", requested, "DI CONTAINER", null, 12);
         Object reporter;
         try {
            ResultCompanion companion = ResultValue.Companion;
            ServiceContainer store = DiContainerHolder.getStore(root);
            // Iteration ends at the first AuthResultReporter found; reaching the end of the list
            // sets found to null so the factory path runs.
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object found;
            do {
               if (!iterator.hasNext()) {
                  found = null;
                  break;
               }
               found = iterator.next();
            } while (!(found instanceof AuthResultReporter));
            if (found == null) {
               LinkedHashMap factories = ServiceContainer.getFactories(store);
               Function0 creator = (Function0) factories.get(Reflection.getOrCreateKotlinClass(AuthResultReporter.class));
               // A null factory and a null product both throw ResolutionException, whose message
               // comes from ServiceContainer.describeMissing.
               if (creator == null || (found = creator.invoke()) == null) {
                  throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthResultReporter.class).getQualifiedName()));
               }
               // Storing the product in the instance list lets later resolutions return it without
               // calling the factory.
               ServiceContainer.getInstances(store).add(found);
            }
            reporter = (AuthResultReporter) (!(found instanceof AuthResultReporter) ? null : found);
            if (reporter == null) {
               throw new ResolutionException(ServiceContainer.describeMissing(Reflection.getOrCreateKotlinClass(AuthResultReporter.class).getQualifiedName()));
            }
         } catch (Throwable e) {
            ResultCompanion companion = ResultValue.Companion;
            // The first attempt's Throwable is kept as a Failure value, which exceptionOrNull
            // detects below.
            reporter = new Failure(e);
         }
         // On failure, resolve again through a freshly resolved scope.
         if (ResultValue.exceptionOrNull(reporter) != null) {
            // Exceptions from this retry are not caught here, and the class in their message is
            // named through ClassNameHelper.getClassName.
            ServiceContainer store = ServiceResolver.resolveScope(root, root);
            Iterator iterator = ServiceContainer.getInstances(store).iterator();
            Object found;
            do {
               if (!iterator.hasNext()) {
                  found = null;
                  break;
               }
               found = iterator.next();
            } while (!(found instanceof AuthResultReporter));
            if (found == null) {
               Function0 creator = (Function0) ServiceContainer.getFactories(store).get(Reflection.getOrCreateKotlinClass(AuthResultReporter.class));
               if (creator == null || (found = creator.invoke()) == null) {
                  throw new ResolutionException(ClassNameHelper.getClassName(AuthResultReporter.class));
               }
               ServiceContainer.getInstances(store).add(found);
            }
            reporter = (AuthResultReporter) (found instanceof AuthResultReporter ? found : fallback);
            if (reporter == null) {
               throw new ResolutionException(ClassNameHelper.getClassName(AuthResultReporter.class));
            }
            return reporter;
         }
         // At this point the value is not a Failure, so throwOnFailure passes and the reporter is
         // returned.
         ResultKt.throwOnFailure(reporter);
         return reporter;
      } catch (Throwable thrown) {
         // Rethrows the caught Throwable itself rather than a wrapper.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The generic cast is erased, so the Throwable is thrown unchanged, checked or not; returning
    * RuntimeException lets the caller use it in a throw statement.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
