package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.gn2;
import unnamed.god;
import unnamed.hn2;
import unnamed.lua;
import unnamed.ul2;

public final class EmitEventCoroutine extends lua implements Function2 {
   public final ElkVisibilityController sink;
   public final PhoneBlockElk event;

   public EmitEventCoroutine(ElkVisibilityController sink, PhoneBlockElk event, ul2 continuation) {
      super(2, continuation);
      this.sink = sink;
      this.event = event;
   }

   @Override
   public final ul2 create(Object value, ul2 continuation) {
      return new EmitEventCoroutine(this.sink, this.event, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((EmitEventCoroutine)this.create((gn2)scope, (ul2)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      hn2 suspended = hn2.COROUTINE_SUSPENDED;
      god.d(result);
      this.sink.onAction(new FirstShow(this.event));
      return Unit.INSTANCE;
   }
}
