/*
 * Resolves theme colors for composables from the SID preferences in a UiSnapshot, each accessor
 * inside its own replaceable composer group with a fixed key. The primary, on-surface, surface and
 * error accessors delegate to SidColors. warningColor instead picks the light or dark warning
 * variant itself, caches it in remembered state tied to the theme and the preferences, and falls
 * back to ColorsKt.forColor when that variant is missing. Each group that is started is ended
 * before returning, which keeps the composer's group structure balanced.
 */
package org.koin.generated.DefaultKy;

import sid.sdk.global.models.SIDColor;
import sid.sdk.global.models.SIDPreferences;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.Color;
import androidx.compose.runtime.MutableState;
public abstract class ColorTokens {
   public static final long primaryColor(UiSnapshot snapshot, Composer composer) {
      ComposerImpl composerImpl = (ComposerImpl)composer;
      composerImpl.startReplaceableGroup(1722544142);
      long color = SidColors.primary(snapshot.sid, composerImpl, 0);
      composerImpl.endReplaceGroup();
      return color;
   }

   public static final long onSurfaceColor(UiSnapshot snapshot, Composer composer) {
      ComposerImpl composerImpl = (ComposerImpl)composer;
      composerImpl.startReplaceableGroup(2016049191);
      long color = SidColors.onSurface(snapshot.sid, composerImpl, 0);
      composerImpl.endReplaceGroup();
      return color;
   }

   public static final long surfaceColor(UiSnapshot snapshot, Composer composer) {
      ComposerImpl composerImpl = (ComposerImpl)composer;
      composerImpl.startReplaceableGroup(-1180526948);
      long color = SidColors.surface(snapshot.sid, composerImpl, 0);
      composerImpl.endReplaceGroup();
      return color;
   }

   public static final long warningColor(UiSnapshot snapshot, Composer composer) {
      ComposerImpl composerImpl = (ComposerImpl)composer;
      composerImpl.startReplaceableGroup(-618207948);
      SIDPreferences preferences = snapshot.sid;
      // A second, nested group encloses the remembered slot, so two groups are open from here and
      // both must be closed before returning.
      composerImpl.startReplaceableGroup(1428188450);
      boolean dark = DarkThemeHelper.isDarkComposable(composerImpl);
      // The non-short-circuit or evaluates both changed calls every time, so the composer records
      // the current dark flag and preferences; a change in either one rebuilds the cached state.
      boolean changed = composerImpl.changed(dark) | composerImpl.changed(preferences);
      Object cached = composerImpl.rememberedValue();
      // remembered state holding the warning color for the current theme
      if (changed || cached == Composer.Companion.getEmpty()) {
         SIDColor warning;
         Number lightValue;
         Long lightColor;
         // The light variant becomes a Color only when the preferences, their warning color and
         // its light value are all non-null; otherwise it stays null.
         if (preferences != null && (warning = preferences.getWarningColor()) != null
               && (lightValue = warning.getLight()) != null) {
            lightColor = ColorKt.Color(lightValue.intValue());
         } else {
            lightColor = null;
         }

         SIDColor warningDark;
         Number darkValue;
         Long darkColor;
         if (preferences != null && (warningDark = preferences.getWarningColor()) != null
               && (darkValue = warningDark.getDark()) != null) {
            darkColor = ColorKt.Color(darkValue.intValue());
         } else {
            darkColor = null;
         }

         // Only the variant for the current theme is stored. For example, with dark true and no
         // dark value, the state holds null even if a light value exists, so the fallback below
         // applies.
         cached = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(dark ? darkColor : lightColor, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
         composerImpl.updateRememberedValue(cached);
      }

      Long color = (Long)((MutableState)cached).getValue();
      long result;
      if (color != null) {
         result = color;
      } else {
         // A missing variant falls back to forColor(Color.Companion).
         result = ColorsKt.forColor(Color.Companion, composerImpl);
      }

      // Closes the inner group around the remembered slot first, then the outer one.
      composerImpl.endReplaceGroup();
      composerImpl.endReplaceGroup();
      return result;
   }

   public static final long errorColor(UiSnapshot snapshot, Composer composer) {
      ComposerImpl composerImpl = (ComposerImpl)composer;
      composerImpl.startReplaceableGroup(-1449002704);
      long color = SidColors.error(snapshot.sid, composerImpl, 0);
      composerImpl.endReplaceGroup();
      return color;
   }
}
