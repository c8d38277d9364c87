/*
 * Shared stateless supplier that builds an InitialState wrapping Empty.INSTANCE.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import unnamed.Empty;
import kotlin.jvm.internal.Lambda;

public final class InitialStateProvider extends Lambda implements Function0 {
   public static final InitialStateProvider INSTANCE = new InitialStateProvider();

   public InitialStateProvider() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // Builds a new InitialState on each call, so no two callers receive the same object.
      return new InitialState(Empty.INSTANCE);
   }
}
