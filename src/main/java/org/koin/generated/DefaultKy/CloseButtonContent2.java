/*
 * Draws an icon as a two-argument composable lambda that takes the composer and a changed-flags
 * value and returns Unit. When the skip test passes, it skips to the end of its group. Otherwise
 * it loads a painter for the stored icon id and a description from a string resource, builds a
 * tinted colour filter and a fixed-size modifier with an optional border, and passes them to
 * IconComposables.icon.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.Borders;
import unnamed.CameraCapabilities;
import unnamed.ColorFilter;
import unnamed.ColorUtils;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import unnamed.EmojiCompatHelper;
import unnamed.IconComposables;
import kotlin.jvm.internal.Lambda;
import unnamed.Painter;
import unnamed.SizeModifiers;

public final class CloseButtonContent2 extends Lambda implements Function2 {
   public final float $borderWidth;
   /**
    * Used only as a source of bits for the icon loader.
    */
   public final int $changed;
   public final int $iconId;

   public CloseButtonContent2(int iconId, int changed, float borderWidth) {
      super(2);
      this.$iconId = iconId;
      this.$changed = changed;
      this.$borderWidth = borderWidth;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ComposerImpl composerImpl;
      // The cast to ComposerImpl happens only when the masked changed value equals 2.
      if ((((Number)changedArg).intValue() & 11) == 2 && (composerImpl = (ComposerImpl)composer).isSkipping()) {
         composerImpl.skipToGroupEnd();
      } else {
         // Flags are derived as ($changed >> 6) & 14; for $changed = 448 that is 7 & 14 = 6.
         Painter painter = CameraCapabilities.icon(this.$iconId, composer, this.$changed >> 6 & 14);
         String description = EmojiCompatHelper.getString(sid.sdk.auth.R.string.sid_close_button_desctiption, composer);
         long color = ColorsKt.selectedColor(ColorUtils.BASE, composer);
         ColorFilter colorFilter = new ColorFilter(color, 5);
         Modifier modifier = SizeModifiers.size(Modifier.Companion, DimenTokens.f0);
         float borderWidth = this.$borderWidth;
         // A width of exactly zero leaves the modifier without a border.
         if (borderWidth != 0.0F) {
            modifier = Borders.border$default(modifier, 0.0F, borderWidth, null, 524031);
         }

         IconComposables.icon(painter, description, SizeModifiers.wrapContentSize(modifier), null, null, 0.0F, colorFilter, composer, 8, 56);
      }

      return Unit.INSTANCE;
   }
}
