/*
 * Restart block that calls ThemedContainer.renderContainer again with the captured header and
 * content, on the Composer given to invoke.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class RecomposeWrapper extends Lambda implements Function2 {
   public final ListItem header;
   public final Function2 content;
   public final int flags;

   public RecomposeWrapper(ListItem header, Function2 content, int flags) {
      super(2);
      this.header = header;
      this.content = content;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ((Number)changed).intValue();
      // Reuses the stored flags with bit 0 set, so a stored 2 is passed in as 3.
      ThemedContainer.renderContainer(this.header, this.content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
      return Unit.INSTANCE;
   }
}
