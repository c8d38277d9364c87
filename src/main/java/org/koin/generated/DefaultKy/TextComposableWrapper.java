package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ChangedFlags;
import unnamed.ComposeModifier;
import unnamed.Composer;
import unnamed.LambdaBase;

/**
 * Repeats the textBlock call with the captured text, modifier and duration.
 */
public final class TextComposableWrapper extends LambdaBase implements Function2 {
   public final String text;
   public final ComposeModifier modifier;
   public final long durationMillis;
   public final int flags;
   public final int changedFlags;

   public TextComposableWrapper(String text, ComposeModifier modifier, long durationMillis, int flags, int changedFlags) {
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
      TextComponents2.textBlock(this.text, this.modifier, this.durationMillis, composer, ChangedFlags.updateChangedFlags(this.flags | 1), this.changedFlags);
      return Unit.INSTANCE;
   }
}
