/*
 * Provides a shared single-argument function that discards its input and returns Unit, for places
 * where a callback is required but nothing should happen.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NoOpConsumer5 extends Lambda implements Function1 {
   public static final NoOpConsumer5 INSTANCE = new NoOpConsumer5();

   public NoOpConsumer5() {
      super(1);
   }

   // Ignores the text layout result it receives
   @Override
   public final Object invoke(Object o) {
      return Unit.INSTANCE;
   }
}
