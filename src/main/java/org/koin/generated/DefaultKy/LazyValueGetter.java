/*
 * Function that returns the images of the PdfScreenState currently held in a captured state.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import unnamed.State;

public final class LazyValueGetter extends Lambda implements Function0 {
   public final State stateHolder;

   public LazyValueGetter(MutableState state) {
      super(0);
      this.stateHolder = state;
   }

   @Override
   public final Object invoke() {
      // Reads the state at call time, not at construction. A value that is not a PdfScreenState
      // throws ClassCastException, and a null value throws NullPointerException.
      return ((PdfScreenState)this.stateHolder.getValue()).images;
   }
}
