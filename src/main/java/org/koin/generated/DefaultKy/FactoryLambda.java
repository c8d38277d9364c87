/*
 * One-argument function that ignores its argument and returns a new StateDisposable built from the
 * stored CollectingViewModel on each call.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
public final class FactoryLambda extends Lambda implements Function1 {
   public final CollectingViewModel factory;

   public FactoryLambda(CollectingViewModel factory) {
      super(1);
      this.factory = factory;
   }

   @Override
   public final Object invoke(Object scope) {
      return new StateDisposable(this.factory);
   }
}
