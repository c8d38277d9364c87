/*
 * Replays a StatusLabelBlock.render call with the captured text, modifier and two long values once
 * Compose supplies a Composer as the first invoke argument. The second argument is unused, and the
 * result is always Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;

public final class FrameLambda extends Lambda implements Function2 {
   public final String text;
   public final Modifier modifier;
   public final long first;
   public final long second;
   public final int flags;
   public final int changed;

   public FrameLambda(String text, Modifier modifier, long first, long second, int flags, int changed) {
      super(2);
      this.text = text;
      this.modifier = modifier;
      this.first = first;
      this.second = second;
      this.flags = flags;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer) o;
      // The two longs are passed first then second, in constructor order; flags gets bit 1 ORed in
      // before updateChangedFlags.
      StatusLabelBlock.render(this.text, this.modifier, this.first, this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changed);
      return Unit.INSTANCE;
   }
}
