/*
 * Flow collector that casts each emitted value to AuthEvents and passes it to the stored
 * one-argument handler, then returns Unit without suspending.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sid.sdk.auth.utils.events.AuthEvents;

import kotlin.coroutines.Continuation;
import unnamed.FlowCollector3;

public final class AuthEventCollector implements FlowCollector3 {

   public final Function1 handler;


   public AuthEventCollector(Function1 handler) {
      this.handler = handler;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      // Any emitted value that is not an AuthEvents fails here with a ClassCastException.
      AuthEvents events = (AuthEvents) value;
      this.handler.invoke(events);
      return Unit.INSTANCE;
   }
}
