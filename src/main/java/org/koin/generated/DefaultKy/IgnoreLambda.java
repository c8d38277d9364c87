/*
 * Shared callback that accepts a TextLayoutResult, does nothing with it, and returns Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.text.TextLayoutResult;

public final class IgnoreLambda extends Lambda implements Function1 {
   public static final IgnoreLambda INSTANCE = new IgnoreLambda();

   public IgnoreLambda() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      ((TextLayoutResult) value).getClass();
      return Unit.INSTANCE;
   }
}
