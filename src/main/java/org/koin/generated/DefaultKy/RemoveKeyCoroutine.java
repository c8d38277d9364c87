package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.gn2;
import unnamed.god;
import unnamed.hn2;
import unnamed.lua;
import unnamed.ul2;

public final class RemoveKeyCoroutine extends lua implements Function2 {
   public final ElkWidgetUpdater owner;
   public final String key;

   public RemoveKeyCoroutine(ElkWidgetUpdater owner, String key, ul2 continuation) {
      super(2, continuation);
      this.owner = owner;
      this.key = key;
   }

   @Override
   public final ul2 create(Object value, ul2 continuation) {
      return new RemoveKeyCoroutine(this.owner, this.key, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((RemoveKeyCoroutine)this.create((gn2)scope, (ul2)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      hn2 suspended = hn2.COROUTINE_SUSPENDED;
      god.d(result);
      // The pending entry is dropped before the loading flag is cleared. storage must be an
      // ElkStorage or the cast throws ClassCastException.
      this.owner.pendingByKey.remove(this.key);
      ((ElkStorage)this.owner.storage).setLoadingElkRoot(this.key, false);
      return Unit.INSTANCE;
   }
}
