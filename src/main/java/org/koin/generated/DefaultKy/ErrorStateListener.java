/*
 * Sets the shared MutableState $shouldDisplay to true on every call and ignores its one argument.
 * Repeated calls keep writing true, so the state never goes back to false from here.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class ErrorStateListener extends Lambda implements Function1 {
  public final MutableState $shouldDisplay;

  public ErrorStateListener(MutableState mutableState) {
    super(1);
    this.$shouldDisplay = mutableState;
  }

  // Called with the image painter's error state.
  @Override
  public final Object invoke(Object errorState) {
    this.$shouldDisplay.setValue(Boolean.TRUE);
    return Unit.INSTANCE;
  }
}
