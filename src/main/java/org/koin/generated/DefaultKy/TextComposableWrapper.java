/*
 * Restart callback that calls TextComponents2.textBlock again on the Composer it receives, with
 * the captured text, modifier and durationMillis.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class TextComposableWrapper extends Lambda implements Function2 {
   public final String text;
   public final Modifier modifier;
   public final long durationMillis;
   public final int flags;
   public final int changedFlags;

   public TextComposableWrapper(String text, Modifier modifier, long durationMillis, int flags, int changedFlags) {
      super(2);
      this.text = text;
      this.modifier = modifier;
      this.durationMillis = durationMillis;
      this.flags = flags;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      Composer composer = (Composer) var1;
      ((Number) var2).intValue();
      // The incoming Int is ignored; the stored flags, with the lowest bit set and passed through
      // updateChangedFlags, and changedFlags describe the call instead.
      TextComponents2.textBlock(this.text, this.modifier, this.durationMillis, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changedFlags);
      return Unit.INSTANCE;
   }
}
