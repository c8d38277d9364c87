/*
 * Composable callback that re-runs ContentRenderer.render with the provider and flags captured at
 * construction. It ignores the changed value it is called with.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import unnamed.ContentProvider;
import kotlin.jvm.internal.Lambda;

public final class ContentLambda4 extends Lambda implements Function2 {
   public final ContentProvider provider;
   public final int flags;

   public ContentLambda4(ContentProvider provider, int flags) {
      super(2);
      this.provider = provider;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Number) changedArg).intValue();
      // The captured flags go out with their lowest bit set, passed through updateChangedFlags
      // before rendering.
      ContentRenderer.render(this.provider, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
      return Unit.INSTANCE;
   }
}
