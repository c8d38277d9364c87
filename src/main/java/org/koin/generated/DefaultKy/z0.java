/*
 * Compose lambda that builds two Function0 callbacks over one MutableState, x0 and y0, and keeps
 * each in the composer's remembered slots. It then passes them, the captured modifier, onBack and
 * onTakePhoto, and masked change flags to t1.do__2. The two remember steps share one pattern and
 * must run in the same order on every composition.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.ComposerImpl;
import unnamed.q50;
import unnamed.uwd;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
public final class z0 extends Lambda implements Function3 {
   public final MutableState $stateHolder;
   public final Modifier $modifier;
   public final Function0 $onBack;
   public final Function0 $onTakePhoto;
   public final int $$changed;

   public z0(MutableState stateHolder, Modifier modifier, Function0 onBack, Function0 onTakePhoto, int changed) {
      super(3);
      this.$stateHolder = stateHolder;
      this.$modifier = modifier;
      this.$onBack = onBack;
      this.$onTakePhoto = onTakePhoto;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      q50 scope = (q50)scopeArg;
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      scope.getClass();
      MutableState stateHolder = this.$stateHolder;
      ComposerImpl composerImpl = (ComposerImpl)composer;
      boolean stateChanged = composerImpl.changed(stateHolder);
      Object stateReader = composerImpl.rememberedValue();
      uwd empty = Composer.Companion.getEmpty();
      // A new x0 is built only when the composer reports the holder changed or the slot is still
      // empty, so later recompositions reuse the same callback instance.
      if (stateChanged || stateReader == empty) {
         stateReader = new x0(stateHolder);
         composerImpl.updateRememberedValue(stateReader);
      }

      Function0 readState = (Function0)stateReader;
      Modifier modifier = this.$modifier;
      Function0 onBack = this.$onBack;
      MutableState clearHolder = this.$stateHolder;
      boolean clearChanged = composerImpl.changed(clearHolder);
      // This second rememberedValue call reads the next slot, so it must stay after the first
      // block to pair y0 with its own slot.
      Object stateClearer = composerImpl.rememberedValue();
      if (clearChanged || stateClearer == empty) {
         stateClearer = new y0(clearHolder);
         composerImpl.updateRememberedValue(stateClearer);
      }

      // Only the bits of the caller's flags kept by the mask 0xe0003f0 reach t1.do__2; the four
      // nulls fill its optional callback parameters.
      t1.do__2(readState, modifier, onBack, (Function0)stateClearer, (Function0)null, (Function0)null, (Function0)null, (Function0)null, this.$onTakePhoto, composerImpl, this.$$changed & 0xe0003f0, 240);
      return Unit.INSTANCE;
   }
}
