package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.j36;
import unnamed.jd2;
import unnamed.kd2;
import unnamed.li4;
import unnamed.nk4;
import unnamed.q50;
import unnamed.uwd;
import unnamed.wa7;
import unnamed.z57;

/**
 * Three-argument lambda that builds two callbacks from the captured state holder and passes them,
 * with the other captured values, to the screen content.
 */
public final class z0 extends j36 implements li4 {
   public final wa7 $stateHolder;
   public final z57 $modifier;
   public final Function0 $onBack;
   public final Function0 $onTakePhoto;
   public final int $$changed;

   public z0(wa7 stateHolder, z57 modifier, Function0 onBack, Function0 onTakePhoto, int changed) {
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
      kd2 composer = (kd2)composerArg;
      ((Number)changedArg).intValue();
      // Fails fast if the scope argument is null.
      scope.getClass();
      wa7 stateHolder = this.$stateHolder;
      nk4 composerImpl = (nk4)composer;
      boolean stateChanged = composerImpl.f(stateHolder);
      Object stateReader = composerImpl.L();
      uwd empty = jd2.a;
      // The reader is rebuilt and stored only when the state holder changed or the slot holds the
      // empty sentinel; otherwise the stored one is reused.
      if (stateChanged || stateReader == empty) {
         stateReader = new x0(stateHolder);
         composerImpl.h0(stateReader);
      }

      Function0 readState = (Function0)stateReader;
      z57 modifier = this.$modifier;
      Function0 onBack = this.$onBack;
      wa7 clearHolder = this.$stateHolder;
      boolean clearChanged = composerImpl.f(clearHolder);
      Object stateClearer = composerImpl.L();
      // Same caching rule as the reader, keyed on the same holder.
      if (clearChanged || stateClearer == empty) {
         stateClearer = new y0(clearHolder);
         composerImpl.h0(stateClearer);
      }

      // The four optional callbacks in the middle are passed as null, and only the masked part of
      // the captured change flags is forwarded.
      t1.do__2(readState, modifier, onBack, (Function0)stateClearer, (Function0)null, (Function0)null, (Function0)null, (Function0)null, this.$onTakePhoto, composerImpl, this.$$changed & 0xe0003f0, 240);
      return Unit.a;
   }
}
