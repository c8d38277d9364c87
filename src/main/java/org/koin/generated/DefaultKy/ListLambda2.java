/*
 * Captures the arguments of ElementListKt.renderElements so it can be called again, as a
 * two-argument function, with a supplied composer.
 */
package org.koin.generated.DefaultKy;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ListLambda2 extends Lambda implements Function2 {
   public final List items;
   public final Modifier holder;
   public final Function2 content;
   public final int flags;

   public ListLambda2(List items, Modifier holder, Function2 content, int flags) {
      super(2);
      this.items = items;
      this.holder = holder;
      this.content = content;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ((Number)changed).intValue();
      // The incoming changed value is discarded; the stored flags, with the lowest bit set and
      // passed through updateChangedFlags, are used instead.
      ElementListKt.renderElements(this.items, this.holder, this.content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
      return Unit.INSTANCE;
   }
}
