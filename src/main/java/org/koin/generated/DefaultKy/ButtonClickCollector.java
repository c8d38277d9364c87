/*
 * Flow collector for an SIDButton: each emitted value is unboxed as a Boolean, and true triggers
 * the button's while_ callback.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;

import sid.sdk.auth.view.SIDButton;

import kotlin.coroutines.Continuation;
import unnamed.FlowCollector3;

public final class ButtonClickCollector implements FlowCollector3 {
   public final SIDButton button;

   public ButtonClickCollector(SIDButton button) {
      this.button = button;
   }

   // Runs the button's callback each time the flow emits true.
   @Override
   public final Object emit(Object value, Continuation continuation) {
      // A null or non-Boolean value throws here when it is cast and unboxed.
      if (!(Boolean) value) {
         return Unit.INSTANCE;
      }
      this.button.while_.invoke();
      return Unit.INSTANCE;
   }
}
