/*
 * Sets the shared state to AnimationDirection.REVERSE and then, if an onToggle callback was given,
 * calls it with true; the state is updated even when onToggle is null.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class ReverseToggleAction extends Lambda implements Function0 {
   public final Function1 onToggle;
   public final MutableState state;

   public ReverseToggleAction(Function1 onToggle, MutableState state) {
      super(0);
      this.onToggle = onToggle;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      this.state.setValue(AnimationDirection.REVERSE);
      Function1 it = this.onToggle;
      if (it != null) {
         it.invoke(Boolean.TRUE);
      }

      return Unit.INSTANCE;
   }
}
