package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ChangedFlags;
import unnamed.Composer;
import unnamed.ComposeModifier;
import unnamed.LambdaBase;

/**
 * Recomposition callback that calls StatusLabelBlock.render again with the captured text, modifier
 * and two long values.
 */
public final class FrameLambda extends LambdaBase implements Function2 {
   public final String text;
   public final ComposeModifier modifier;
   public final long first;
   public final long second;
   public final int flags;
   public final int changed;

   public FrameLambda(String text, ComposeModifier modifier, long first, long second, int flags, int changed) {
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
      // flags | 1 forces bit 0 on before updateFlags, so 6 becomes 7; changed is passed through
      // unchanged.
      StatusLabelBlock.render(this.text, this.modifier, this.first, this.second, composer, ChangedFlags.updateFlags(this.flags | 1), this.changed);
      return Unit.INSTANCE;
   }
}
