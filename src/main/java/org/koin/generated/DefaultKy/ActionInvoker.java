/*
 * Holds the arguments for one TextLabel call so that Compose can run the call again on
 * recomposition: invoke receives the Composer and rebuilds the call from the stored tag, callback,
 * minDelay, flags and count.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;

public final class ActionInvoker extends Lambda implements Function2 {
   public final String tag;
   public final Modifier callback;
   public final int minDelay;
   public final int flags;
   public final int count;

   public ActionInvoker(int minDelay, int flags, int count, Modifier callback, String tag) {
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
      Modifier callback = this.callback;
      // The stored flags get their lowest bit set and go through updateChangedFlags before
      // reaching TextLabel; the changed argument read above is discarded.
      TextComponents2.TextLabel(this.minDelay, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.count, composer, callback, tag);
      return Unit.INSTANCE;
   }
}
