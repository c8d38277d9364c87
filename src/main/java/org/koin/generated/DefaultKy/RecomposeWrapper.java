package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ChangedFlags;
import unnamed.Composer;
import unnamed.LambdaBase;

public final class RecomposeWrapper extends LambdaBase implements Function2 {
   public final ListItem header;
   public final Function2 content;
   public final int flags;

   public RecomposeWrapper(ListItem header, Function2 content, int flags) {
      super(2);
      this.header = header;
      this.content = content;
      this.flags = flags;
   }

   /**
    * Ignores the incoming changed value. It always renders with the flags captured at
    * construction, with bit 0 forced on.
    */
   @Override
   public final Object invoke(Object composer, Object changed) {
      ((Number)changed).intValue();
      ThemedContainer.renderContainer(this.header, this.content, (Composer)composer, ChangedFlags.of(this.flags | 1));
      return Unit.INSTANCE;
   }
}
