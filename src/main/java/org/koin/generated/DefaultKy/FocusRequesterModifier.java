/*
 * Composed modifier body that reads the current density from composition locals. It wraps the
 * Modifier with a MinWidthUpdater built from that density and the stored focusRequester state.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import unnamed.CompositionLocalKey;
import unnamed.CompositionLocals;
import unnamed.DensityScope;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import unnamed.NamedCallable;

public final class FocusRequesterModifier extends Lambda implements Function3 {
   public final MutableState focusRequester;

   public FocusRequesterModifier(MutableState focusRequester) {
      super(3);
      this.focusRequester = focusRequester;
   }

   @Override
   public final Object invoke(Object var1, Object var2, Object var3) {
      Modifier modifier = (Modifier) var1;
      Composer composer = (Composer) var2;
      ComposeHelper.startComposedGroup((Number) var3, modifier, "$this$composed", composer, -1775442608);
      CompositionLocalKey localDensity = CompositionLocals.LOCAL_DENSITY;
      ComposerImpl composerImpl = (ComposerImpl) composer;
      // Consuming the local during composition gives the density in effect at this point in the
      // composition.
      DensityScope density = (DensityScope) composerImpl.consume(localDensity);
      Modifier result = NamedCallable.mapReturnType(modifier, new MinWidthUpdater(density, this.focusRequester));
      // Closes the group opened by startComposedGroup; the two calls must stay balanced.
      composerImpl.endGroup(false);
      return result;
   }
}
