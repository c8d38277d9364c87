package org.koin.generated.DefaultKy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import unnamed.Modifier;
import unnamed.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import unnamed.SizeModifiers;

public abstract class PaddedSpinnerBox {
   /**
    * Bit 1 of $default means modifier was not passed, and bit 2 means padding was not passed. A
    * missing modifier falls back to ModifierCompanion.INSTANCE.
    */
   public static final void PaddedBox(int $changed, int $default, long padding, Composer content, Modifier modifier) {
      ComposerImpl $composer = (ComposerImpl) content;
      $composer.startRestartGroup(-1784340684);
      int altMask;
      Modifier currentModifier;
      if (($default & 1) != 0) {
         altMask = $changed | 6;
         currentModifier = modifier;
      } else if (($changed & 14) == 0) {
         altMask = ($composer.changed(modifier) ? 4 : 2) | $changed;
         currentModifier = modifier;
      } else {
         currentModifier = modifier;
         altMask = $changed;
      }

      if (($default & 2) != 0) {
         altMask |= 48;
      } else if (($changed & 112) == 0) {
         altMask |= $composer.changed(padding) ? 32 : 16;
      }

      // Skips the body only when both parameters report unchanged. Example: with $changed and
      // $default of 0 and neither argument changed, altMask is 2 | 16 = 18, and 18 & 91 = 18.
      if ((altMask & 91) == 18 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         if (($default & 1) != 0) {
            currentModifier = Modifier.Companion;
         }

         float spacing = DimenTokens.spacing;
         // Passes the shared cached content, so every call reuses one instance.
         BottomBar.BottomBar(currentModifier.then(SizeModifiers.fillMaxWidth), padding, spacing, 0.0F, null, null, null, null, CachedComposableHolder.cachedComposable, $composer, altMask & 112 | 0x6000180, 248);
      }

      ScopeUpdateScope scope = $composer.endRestartGroup();
      if (scope == null) {
         return;
      }
      // Restarts this composable with the same arguments on recomposition
      scope.block = new PaddedBoxRestartLambda($changed, $default, padding, currentModifier);
   }
}
