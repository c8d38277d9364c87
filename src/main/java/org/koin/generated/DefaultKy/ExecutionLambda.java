package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ChangedFlags;
import unnamed.Composer;
import unnamed.ComposeModifier;
import unnamed.LambdaBase;

/**
 * Recomposition callback that calls renderSection again with the captured modifier, value and
 * flags.
 */
public final class ExecutionLambda extends LambdaBase implements Function2 {
   public final ComposeModifier modifier;
   public final long value;
   public final int flags;
   public final int changed;

   public ExecutionLambda(int flags, int changed, long value, ComposeModifier modifier) {
      super(2);
      this.modifier = modifier;
      this.value = value;
      this.flags = flags;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer) o;
      ComposeModifier modifier = this.modifier;
      long value = this.value;
      // flags | 1 forces bit 0 on before updateFlags, so 4 becomes 5; changed is passed through
      // unchanged.
      SectionCardKt.renderSection(ChangedFlags.updateFlags(this.flags | 1), this.changed, value, composer, modifier);
      return Unit.INSTANCE;
   }
}
