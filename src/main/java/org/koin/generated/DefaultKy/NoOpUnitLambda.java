/*
 * Zero-argument callback that does nothing and returns Unit. The shared INSTANCE lets callers
 * reuse one object instead of creating a new one.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
public final class NoOpUnitLambda extends Lambda implements Function0 {
   public static final NoOpUnitLambda INSTANCE = new NoOpUnitLambda();

   public NoOpUnitLambda() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
