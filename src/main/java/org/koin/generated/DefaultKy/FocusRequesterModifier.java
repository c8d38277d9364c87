package org.koin.generated.DefaultKy;

import unnamed.ComposeModifier;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.CompositionLocalKey;
import unnamed.CompositionLocals;
import unnamed.DensityScope;
import unnamed.Function3;
import unnamed.LambdaBase;
import unnamed.MutableState;
import unnamed.NamedCallable;

public final class FocusRequesterModifier extends LambdaBase implements Function3 {
   public final MutableState focusRequester;

   public FocusRequesterModifier(MutableState focusRequester) {
      super(3);
      this.focusRequester = focusRequester;
   }

   @Override
   public final Object invoke(Object var1, Object var2, Object var3) {
      ComposeModifier modifier = (ComposeModifier) var1;
      Composer composer = (Composer) var2;
      // This group key differs from the one used by the clickable modifiers. endGroup below must
      // close it.
      ComposeHelper.startComposedGroup((Number) var3, modifier, "$this$composed", composer, -1775442608);
      CompositionLocalKey localDensity = CompositionLocals.LOCAL_DENSITY;
      ComposerImpl composerImpl = (ComposerImpl) composer;
      // Density is read from the composition while the group is open, then passed with
      // focusRequester to MinWidthUpdater.
      DensityScope density = (DensityScope) composerImpl.consume(localDensity);
      ComposeModifier result = NamedCallable.mapReturnType(modifier, new MinWidthUpdater(density, this.focusRequester));
      composerImpl.endGroup(false);
      return result;
   }
}
