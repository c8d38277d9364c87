/*
 * Decides whether the dark theme applies by combining the stored UIColorMode with the system night
 * mode. The Android Context and the object exposing uiColorModeView come from two lazy holders
 * created with l96.SYNCHRONIZED and shared by both methods. isDark reads the current values
 * directly. isDarkComposable collects the color mode as Compose state and reads the Configuration
 * from the composition, so composables calling it see changes to either.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.content.res.Configuration;

import sid.sdk.ui.models.root.UIColorMode;

import unnamed.cf1;
import androidx.compose.runtime.Composer;
import unnamed.l56;
import unnamed.l96;
import androidx.compose.runtime.ComposerImpl;
import unnamed.sla;
import unnamed.u00;
import unnamed.z66;

public abstract class DarkThemeHelper {
   public static final l56 contextLazy = z66.a(l96.SYNCHRONIZED, ContextResolver3.INSTANCE);
   public static final l56 colorModeLazy = z66.a(l96.SYNCHRONIZED, ServiceProviderOne.INSTANCE);

   public static final boolean isDark() {
      Context context = (Context)contextLazy.getValue();
      boolean fallback = false;
      boolean dark;
      // uiMode & UI_MODE_NIGHT_MASK compared with UI_MODE_NIGHT_YES
      if ((context.getResources().getConfiguration().uiMode & 48) == 32) {
         dark = true;
      } else {
         dark = false;
      }

      // DARK forces dark, LIGHT forces light and AUTO keeps the system value computed above; for
      // example, a uiMode of 0x21 masks to 32, so AUTO yields true.
      switch ((UIColorMode)((sla)((UiStateStore)(AuthSession2)colorModeLazy.getValue()).uiColorModeView).getValue()) {
         case DARK:
            dark = true;
            break;
         case AUTO:
            break;
         case LIGHT:
            dark = fallback;
            break;
         default:
            cf1.g();
            dark = fallback;
      }

      return dark;
   }

   public static final boolean isDarkComposable(Composer composer) {
      ComposerImpl composerImpl = (ComposerImpl)composer;
      composerImpl.startReplaceableGroup(2097918827);
      UIColorMode mode = (UIColorMode)androidx.compose.runtime.SnapshotStateKt.collectAsState(((UiStateStore)(AuthSession2)colorModeLazy.getValue()).uiColorModeView, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0).getValue();
      boolean dark = true;
      boolean result;
      // With AUTO the result follows the night bits of the composition's Configuration: any masked
      // value other than 32 counts as light.
      if (mode == UIColorMode.AUTO) {
         if ((((Configuration)composerImpl.consume(u00.a)).uiMode & 48) != 32) {
            dark = false;
         }

         result = dark;
      } else if (mode == UIColorMode.DARK) {
         result = true;
      } else if (mode == UIColorMode.LIGHT) {
         result = false;
      } else {
         cf1.g();
         return false;
      }

      composerImpl.endReplaceGroup();
      return result;
   }
}
