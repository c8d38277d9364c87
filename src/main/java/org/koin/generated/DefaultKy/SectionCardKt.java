/*
 * Draws a bottom bar that fills the width and height, with a minimum height of
 * DimenTokens.padding, the given colour and DimenTokens.elevation elevation, and a
 * ScreenContentLambda as its content. It follows the Compose restart-group steps: it builds dirty
 * bits from changed and defaults, skips the body when both arguments are unchanged and the
 * composer allows skipping, fills in default values, and registers an ExecutionLambda so the call
 * can run again with the same arguments.
 */
package org.koin.generated.DefaultKy;

import unnamed.ColorUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerImpl;
import unnamed.ItemKey;
import unnamed.TextInputIconHelper;
import unnamed.SizeModifiers;

public abstract class SectionCardKt {
   public static final void renderSection(int changed, int defaults, long color, Composer composer, Modifier modifier) {
      ComposerImpl impl = (ComposerImpl) composer;
      impl.startRestartGroup(659909726);
      // Bit 0 of defaults marks the modifier as defaulted and bit 1 marks the colour as defaulted.
      int defaultModifier = defaults & 1;
      Modifier resolvedModifier;
      int dirty;
      if (defaultModifier != 0) {
         // A defaulted modifier is not compared; its slot bits are simply set to 6.
         dirty = changed | 6;
         resolvedModifier = modifier;
      } else if ((changed & 14) == 0) {
         resolvedModifier = modifier;
         byte modifierBits;
         if (impl.changed(modifier)) {
            modifierBits = 4;
         } else {
            modifierBits = 2;
         }

         dirty = changed | modifierBits;
      } else {
         resolvedModifier = modifier;
         dirty = changed;
      }

      // The colour slot is bits 4 to 6 (mask 112). A defaulted colour is never compared and counts
      // as unchanged (16); otherwise it gets 32 if changed and 16 if not.
      if ((changed & 112) == 0) {
         byte colorBits;
         if ((defaults & 2) == 0 && impl.changed(color)) {
            colorBits = 32;
         } else {
            colorBits = 16;
         }

         dirty |= colorBits;
      }

      // Mask 91 checks bit 0 and the low bits of both slots. For example, with changed 0 and both
      // arguments unchanged, dirty is 2 | 16 = 18, so the body is skipped while the composer is
      // skipping.
      if ((dirty & 91) == 18 && impl.getSkipping()) {
         impl.skipToGroupEnd();
      } else {
         impl.startDefaults();
         // When bit 0 of changed is set and defaults are still valid, default evaluation is
         // skipped and the earlier values are kept.
         if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
            impl.skipToGroupEnd();
            if ((defaults & 2) != 0) {
               // ANDing with -113, the complement of 112, clears the colour slot so a defaulted
               // colour does not report a change.
               dirty &= -113;
            }
         } else {
            resolvedModifier = defaultModifier != 0 ? Modifier.Companion : resolvedModifier;
            if ((defaults & 2) != 0) {
               // A defaulted colour is taken from ColorsKt.selectedColor on
               // ColorUtils.defaultColor, read through the current composer.
               color = ColorsKt.selectedColor(ColorUtils.defaultColor, impl);
               dirty &= -113;
            }
         }

         impl.endDefaults();
         float elevation = DimenTokens.elevation;
         // The modifier chain is the caller's modifier, then fillMaxWidth, then a minimum height
         // of DimenTokens.padding, then fillMaxHeight. The colour slot bits (dirty & 112) are
         // passed on to BottomBar, combined with the fixed bits.
         BottomBar.BottomBar(SizeModifiers.heightIn(resolvedModifier.then(SizeModifiers.fillMaxWidth), DimenTokens.padding).then(SizeModifiers.fillMaxHeight), color, elevation, 0.0F, null, null, null, null, TextInputIconHelper.composableLambda(impl, -807204240, new ScreenContentLambda(resolvedModifier, color, dirty)), impl, (dirty & 112) | 100663680, 248);
      }

      ItemKey scope = impl.endRestartGroup();
      if (scope != null) {
         // A null scope means no restart scope was created. Otherwise the restart lambda stores
         // the original changed and defaults with the resolved modifier and colour, so the next
         // run skips default resolution.
         scope.block = new ExecutionLambda(changed, defaults, color, resolvedModifier);
      }

   }
}
