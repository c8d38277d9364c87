package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ChangedFlags;
import unnamed.Composer;
import unnamed.ComposeModifier;
import unnamed.LambdaBase;

public final class ActionInvoker extends LambdaBase implements Function2 {
   public final String tag;
   public final ComposeModifier callback;
   public final int minDelay;
   public final int flags;
   public final int count;

   public ActionInvoker(int minDelay, int flags, int count, ComposeModifier callback, String tag) {
      super(2);
      this.tag = tag;
      this.callback = callback;
      this.minDelay = minDelay;
      this.flags = flags;
      this.count = count;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      ((Number)changed).intValue();
      String tag = this.tag;
      ComposeModifier callback = this.callback;
      // The low bit is set on the stored flags before they pass through updateChangedFlags. The
      // arguments are passed in a different order from the constructor.
      TextComponents2.TextLabel(this.minDelay, ChangedFlags.updateChangedFlags(this.flags | 1), this.count, composer, callback, tag);
      return Unit.INSTANCE;
   }
}
