/*
 * Resolves a ServerEndpoint from a dependency container and returns it wrapped in a WrappedSource.
 * Each invoke logs the request, then tries the holder's own DependencyStore. That try means a
 * cached instance first, then the factory keyed by the ServerEndpoint KClass, whose product is
 * added to the cache. A failure anywhere in the first try is recorded as a Failure, and the same
 * lookup is then repeated on the store from ServiceResolver6.resolveScope. An error on that second
 * path is thrown to the caller.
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
import kotlin.ResultKt;
import unnamed.ResultValue;

public final class ScopedDependencyProvider extends Lambda implements Function0 {
  public final DiContainerHolder $scope;

  public ScopedDependencyProvider(DiContainerHolder diContainerHolder) {
    super(0);
    this.$scope = diContainerHolder;
  }

  @Override
  public final WrappedSource invoke() {
    try {
      DiContainerHolder diContainerHolder = this.$scope;
      KClass kClass = Reflection.getOrCreateKotlinClass(ServerEndpoint.class);
      // Runs before any lookup, so every request is logged even when it later fails.
      CommonUtils.logError("Запрошена зависимость с добавлением в контейнер - ", kClass, "DI CONTAINER", null, 12);
      Object result;
      // First try the container's own store; a failure is kept as a Result value.
      try {
        DependencyStore store = DiContainerHolder.getStore(diContainerHolder);
        Object instance = null;
        Iterator iterator = DependencyStore.getInstances(store).iterator();
        // Returns the first cached object that is a ServerEndpoint or a subclass of it. Cache
        // order decides which one is returned when several match.
        while (iterator.hasNext()) {
          Object candidate = iterator.next();
          if (candidate instanceof ServerEndpoint) {
            instance = candidate;
            break;
          }
        }
        if (instance == null) {
          LinkedHashMap factories = DependencyStore.getFactories(store);
          Function0 creator = (Function0) factories.get(Reflection.getOrCreateKotlinClass(ServerEndpoint.class));
          // The assignment inside the condition stores the factory's product. A null factory or a
          // null product both lead to a ResolutionException.
          if (creator == null || (instance = creator.invoke()) == null) {
            throw new ResolutionException(
                DependencyStore.notFoundMessage(Reflection.getOrCreateKotlinClass(ServerEndpoint.class).getQualifiedName()));
          }
          // Adding the new instance to the store makes later invokes reuse it instead of creating
          // another one.
          DependencyStore.getInstances(store).add(instance);
        }
        result = instance instanceof ServerEndpoint ? instance : null;
        if (result == null) {
          throw new ResolutionException(
              DependencyStore.notFoundMessage(Reflection.getOrCreateKotlinClass(ServerEndpoint.class).getQualifiedName()));
        }
      } catch (Throwable e) {
        // Wrapping the error instead of rethrowing it is what lets the scoped-store fallback below
        // run.
        result = new Failure(e);
      }

      // Fall back to the store of the resolved scope.
      if (ResultValue.exceptionOrNull(result) != null) {
        // The holder is passed as both arguments. The fallback store is whatever resolveScope
        // returns for it.
        DependencyStore store = ServiceResolver6.resolveScope(diContainerHolder, diContainerHolder);
        Object instance = null;
        Iterator iterator = DependencyStore.getInstances(store).iterator();
        while (iterator.hasNext()) {
          Object candidate = iterator.next();
          if (candidate instanceof ServerEndpoint) {
            instance = candidate;
            break;
          }
        }
        if (instance == null) {
          Function0 creator = (Function0) DependencyStore.getFactories(store)
              .get(Reflection.getOrCreateKotlinClass(ServerEndpoint.class));
          if (creator == null || (instance = creator.invoke()) == null) {
            // The message here is built by ClassNameHelper rather than notFoundMessage. It is
            // thrown directly and escapes through the outer catch.
            throw new ResolutionException(ClassNameHelper.getClassName(ServerEndpoint.class));
          }
          DependencyStore.getInstances(store).add(instance);
        }
        result = instance instanceof ServerEndpoint ? instance : null;
        if (result == null) {
          throw new ResolutionException(ClassNameHelper.getClassName(ServerEndpoint.class));
        }
      } else {
        // Only taken when the first lookup succeeded, so this call does not throw and result is
        // the endpoint.
        ResultKt.throwOnFailure(result);
      }

      return new WrappedSource((ServerEndpoint) result);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  // Rethrows any throwable unchanged, including checked ones.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
