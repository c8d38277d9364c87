package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function1;

import unnamed.j36;

/**
 * Ignores the scope argument. Each call returns a new StateDisposable over the same factory.
 */
public final class FactoryLambda extends j36 implements Function1 {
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
