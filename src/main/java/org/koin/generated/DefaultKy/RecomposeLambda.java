/*
 * Captures a list, a long seed, a content function and changed flags so that
 * ItemListKt.renderItems can be called again with a supplied composer.
 */
package org.koin.generated.DefaultKy;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RecomposeLambda extends Lambda implements Function2 {
   public final List list;
   public final long seed;
   public final Function2 content;
   public final int flags;

   public RecomposeLambda(List list, long seed, Function2 content, int flags) {
      super(2);
      this.list = list;
      this.seed = seed;
      this.content = content;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ((Number)changed).intValue();
      // The changed argument is ignored; renderItems gets the stored flags with the lowest bit
      // set, run through updateChangedFlags.
      ItemListKt.renderItems(this.list, this.seed, this.content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
      return Unit.INSTANCE;
   }
}
