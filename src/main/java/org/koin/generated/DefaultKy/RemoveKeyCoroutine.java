/*
 * Coroutine body that drops the pending entry for one key on an ElkWidgetUpdater, then marks that
 * key as not loading in its storage, all in one pass without suspending. create makes a fresh copy
 * bound to the new continuation, and invoke builds that copy and runs it at once.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
public final class RemoveKeyCoroutine extends SuspendLambda implements Function2 {
   public final ElkWidgetUpdater owner;
   public final String key;

   public RemoveKeyCoroutine(ElkWidgetUpdater owner, String key, Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
      this.key = key;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new RemoveKeyCoroutine(this.owner, this.key, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((RemoveKeyCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // Removal comes first, so by the time storage reports the key as not loading, the pending
      // entry is already gone.
      this.owner.pendingByKey.remove(this.key);
      ((ElkStorage)this.owner.storage).setLoadingElkRoot(this.key, false);
      return Unit.INSTANCE;
   }
}
