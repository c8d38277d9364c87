/*
 * Stores every argument of a StatusCardComposables.drawOrderCard call so the card can be drawn
 * again later with whatever Composer is passed to invoke. The two int fields are not sizes in this
 * code: invoke passes them through RecomposeScopeImplKt.updateChangedFlags as the flag arguments
 * of drawOrderCard. The changed value given to invoke is unboxed and then ignored, so each redraw
 * uses only the stored values.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import unnamed.CoroutineContext3;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class DeferredRenderAction extends Lambda implements Function2 {
   public final String name;
   public final String subtitle;
   public final String hint;
   public final Click style;
   public final boolean enabled;
   public final long startTime;
   public final long endTime;
   public final long duration;
   public final CoroutineContext3 typography;
   public final Modifier modifier;
   public final Function1 onAction;
   public final int widthDp;
   public final int heightDp;

   /**
    * The parameter order differs from the field order, so callers must follow this signature, with
    * both ints first and the three longs next.
    */
   public DeferredRenderAction(int widthDp, int heightDp, long startTime, long endTime, long duration, Modifier modifier, CoroutineContext3 typography, String name, String subtitle, String hint, Function1 onAction, Click style, boolean enabled) {
      super(2);
      this.name = name;
      this.subtitle = subtitle;
      this.hint = hint;
      this.style = style;
      this.enabled = enabled;
      this.startTime = startTime;
      this.endTime = endTime;
      this.duration = duration;
      this.typography = typography;
      this.modifier = modifier;
      this.onAction = onAction;
      this.widthDp = widthDp;
      this.heightDp = heightDp;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ((Number)changed).intValue();
      String name = this.name;
      String subtitle = this.subtitle;
      String hint = this.hint;
      Click style = this.style;
      boolean enabled = this.enabled;
      long startTime = this.startTime;
      long endTime = this.endTime;
      long duration = this.duration;
      CoroutineContext3 typography = this.typography;
      Modifier modifier = this.modifier;
      Function1 onAction = this.onAction;
      // Only the first flag word gets bit 0 set (widthDp | 1) before updateChangedFlags; heightDp
      // goes through updateChangedFlags as stored. For example, a stored widthDp of 6 is passed in
      // as 7.
      StatusCardComposables.drawOrderCard(RecomposeScopeImplKt.updateChangedFlags(this.widthDp | 1), RecomposeScopeImplKt.updateChangedFlags(this.heightDp), startTime, endTime, duration, (Composer)composer, modifier, typography, name, subtitle, hint, onAction, style, enabled);
      return Unit.INSTANCE;
   }
}
