/*
 * Resolves a ScopeOwner from the containers of a DiContainerHolder and returns it wrapped in a new
 * ScopeHolder. The primary container's list of created instances is searched first. If that finds
 * nothing, the factory registered for the ScopeOwner class runs and its result is stored for later
 * calls. Any failure on that path becomes a Result failure, and the same lookup is then repeated
 * on a fallback container, whose errors reach the caller unchanged.
 */
package org.koin.generated.DefaultKy;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import unnamed.du2;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.ResultKt;
import kotlin.jvm.internal.Lambda;
import unnamed.ResultCompanion;
import kotlin.Result.Failure;
import kotlin.reflect.KClass;
import unnamed.ResultValue;
public final class ContainerResolver2 extends Lambda implements Function0 {
   public final DiContainerHolder container;

   public ContainerResolver2(DiContainerHolder container) {
      super(0);
      this.container = container;
   }

   @Override
   public final ScopeHolder invoke() {
      try {
         DiContainerHolder container = this.container;
         KClass requestedClass = Reflection.getOrCreateKotlinClass(ScopeOwner.class);
         Object none = null;
         du2.r("\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
               requestedClass, "DI CONTAINER", null, 12);
         Object resolved;
         try {
            ResultCompanion resultCompanion = ResultValue.Companion;
            DependencyContainer primary = DiContainerHolder.containerOf(container);
            // reuse an already created instance if there is one
            Iterator iterator = DependencyContainer.instances(primary).iterator();
            Object candidate;
            // Stops at the first element that is a ScopeOwner; other elements, null entries
            // included, are skipped, and reaching the end leaves candidate null.
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
            } while (!(candidate instanceof ScopeOwner));
            if (candidate == null) {
               LinkedHashMap factories = DependencyContainer.factories(primary);
               Function0 factory = (Function0) factories.get(Reflection.getOrCreateKotlinClass(ScopeOwner.class));
               // A missing factory and a factory returning null are treated alike: both throw
               // ResolutionException, which the catch below turns into a failure so that the
               // fallback is tried.
               if (factory == null || (candidate = factory.invoke()) == null) {
                  throw new ResolutionException(DependencyContainer.missingMessage(Reflection.getOrCreateKotlinClass(ScopeOwner.class).getQualifiedName()));
               }
               // Storing the new instance lets the scan above find it on the next call instead of
               // invoking the factory again.
               DependencyContainer.instances(primary).add(candidate);
            }
            resolved = (ScopeOwner) (!(candidate instanceof ScopeOwner) ? null : candidate);
            if (resolved == null) {
               throw new ResolutionException(DependencyContainer.missingMessage(Reflection.getOrCreateKotlinClass(ScopeOwner.class).getQualifiedName()));
            }
         } catch (Throwable error) {
            // Any throwable from the primary lookup, the ResolutionException above included, is
            // kept as a Result failure rather than propagated.
            ResultCompanion resultCompanion = ResultValue.Companion;
            resolved = new Failure(error);
         }
         // Only a failed primary lookup leads to the fallback; on success, throwOnFailure does
         // nothing and resolved already holds the ScopeOwner.
         if (ResultValue.exceptionOrNull(resolved) != null) {
            // the primary container failed, try the fallback one
            DependencyContainer fallback = ContainerLookup.fallbackContainer(container, container);
            Iterator iterator = DependencyContainer.instances(fallback).iterator();
            Object candidate;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
            } while (!(candidate instanceof ScopeOwner));
            if (candidate == null) {
               Function0 factory = (Function0) DependencyContainer.factories(fallback).get(Reflection.getOrCreateKotlinClass(ScopeOwner.class));
               // Unlike the primary path, errors here are not kept as a Result: the
               // ResolutionException with the DependencyMessages.notFound text goes to the outer
               // catch and on to the caller.
               if (factory == null || (candidate = factory.invoke()) == null) {
                  throw new ResolutionException(DependencyMessages.notFound(ScopeOwner.class));
               }
               DependencyContainer.instances(fallback).add(candidate);
            }
            resolved = (ScopeOwner) (candidate instanceof ScopeOwner ? candidate : none);
            if (resolved == null) {
               throw new ResolutionException(DependencyMessages.notFound(ScopeOwner.class));
            }
         } else {
            ResultKt.throwOnFailure(resolved);
         }
         ScopeOwner owner = (ScopeOwner) resolved;
         return new ScopeHolder(owner);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The cast to T has no effect at run time because of erasure, so any throwable, checked or not,
    * leaves invoke as is; the RuntimeException return type only lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
