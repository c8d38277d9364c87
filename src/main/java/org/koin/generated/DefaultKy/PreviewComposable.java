/*
 * A single shared composable body that emits nothing. Its only action is to tell the Composer to
 * skip to the end of the group when skipping is allowed.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class PreviewComposable extends Lambda implements Function3 {
   public static final PreviewComposable INSTANCE = new PreviewComposable();

   public PreviewComposable() {
      super(3);
   }

   @Override
   public final Object invoke(Object scope, Object composerValue, Object changedValue) {
      Composer composer = (Composer) composerValue;
      int changed = ((Number) changedValue).intValue();
      // Nothing to draw: only skip the group when the composer allows it.
      if ((changed & 0x51) == 16) {
         Composer composerImpl = composer;
         if (composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
         }
      }
      return Unit.INSTANCE;
   }
}
