/*
 * Suspend lambda that takes one OpenBase event and launches a coroutine on the progress store's
 * scope. StartLoading sets loading, ProgressUpdate sets the progress value, and ItemsUpdate emits
 * its items or falls back to loading. create puts the event in currentEvent on a fresh instance
 * and invoke runs that instance straight away, so each event gets its own copy. The body never
 * suspends: the launched work runs on its own and this returns at once.
 */
package org.koin.generated.DefaultKy;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.BuildersKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class EventDispatchCoroutine extends SuspendLambda implements Function2 {
   public Object currentEvent;
   public final ContextHolder holder;

   public EventDispatchCoroutine(ContextHolder holder, Continuation completion) {
      super(2, completion);
      this.holder = holder;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows a failure delivered on resumption before the event is read.
      ResultKt.throwOnFailure(result);
      OpenBase event = (OpenBase)this.currentEvent;
      // Events of any other type match no branch and do nothing.
      if (event instanceof StartLoading) {
         ProgressState store = (ProgressState)this.holder.store;
         BuildersKt.launch$default(((ScopeProvider)store.scopeOwner).getScope(), null, null, new LoadingLambda(store, true, null), 3);
      } else if (event instanceof ProgressUpdate) {
         ContextHolder contextHolder = this.holder;
         float progress = ((ProgressUpdate)event).progress;
         ProgressState store = (ProgressState)contextHolder.store;
         BuildersKt.launch$default(((ScopeProvider)store.scopeOwner).getScope(), null, null, new FloatValueSetter2(store, progress, null), 3);
      } else if (event instanceof ItemsUpdate) {
         ContextHolder contextHolder = this.holder;
         List items = (List)((ItemsUpdate)event).items;
         if (items != null) {
            // Only a non-null, non-empty list is emitted, and the early return stops the loading
            // fallback below from also launching.
            if (!items.isEmpty()) {
               ProgressState store = (ProgressState)contextHolder.store;
               BuildersKt.launch$default(((ScopeProvider)store.scopeOwner).getScope(), null, null, new EmitListSuspendLambda(store, items, null), 3);
               return Unit.INSTANCE;
            }
         }

         // A missing or empty list falls back to the loading state
         ProgressState store = (ProgressState)contextHolder.store;
         BuildersKt.launch$default(((ScopeProvider)store.scopeOwner).getScope(), null, null, new LoadingLambda(store, true, null), 3);
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      EventDispatchCoroutine coroutine = new EventDispatchCoroutine(this.holder, completion);
      // currentEvent has to be set here, because invokeSuspend reads it instead of taking the
      // event as an argument.
      coroutine.currentEvent = value;
      return coroutine;
   }

   @Override
   public final Object invoke(Object event, Object completion) {
      return ((EventDispatchCoroutine)this.create((OpenBase)event, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
