/*
 * Restart block that calls RenderHelper.render again with the style, modifier, five colour longs
 * and render callback captured at construction, on the Composer passed to invoke.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class RecomposeActionWrapper extends Lambda implements Function2 {
   public final ELKListSection style;
   public final Modifier modifier;
   public final long primaryColor;
   public final long secondaryColor;
   public final long backgroundColor;
   public final long borderColor;
   public final long textColor;
   public final Function2 onRender;
   public final int titleResId;
   public final int flagsResId;

   /**
    * Every argument is stored as given; the five colours stay raw longs and are forwarded
    * unchanged in the same order.
    */
   public RecomposeActionWrapper(ELKListSection style, Modifier modifier, long primaryColor, long secondaryColor, long backgroundColor, long borderColor, long textColor, Function2 onRender, int titleResId, int flagsResId) {
      super(2);
      this.style = style;
      this.modifier = modifier;
      this.primaryColor = primaryColor;
      this.secondaryColor = secondaryColor;
      this.backgroundColor = backgroundColor;
      this.borderColor = borderColor;
      this.textColor = textColor;
      this.onRender = onRender;
      this.titleResId = titleResId;
      this.flagsResId = flagsResId;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ((Number)changed).intValue();
      // In this call the two ints are the trailing flag arguments of render. titleResId is ORed
      // with 1 and passed through updateChangedFlags, and flagsResId goes in raw; a stored 8, for
      // example, becomes 9.
      RenderHelper.render(this.style, this.modifier, this.primaryColor, this.secondaryColor, this.backgroundColor, this.borderColor, this.textColor, this.onRender, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.titleResId | 1), this.flagsResId);
      return Unit.INSTANCE;
   }
}
