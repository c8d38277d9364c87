/*
 * Turns a two-argument function into a zero-argument callback by capturing both of its arguments
 * when it is constructed.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class BoundFunction0 extends Lambda implements Function0 {
   public final Function2 block;
   public final PhoneBlockElk state;
   public final Click params;

   public BoundFunction0(Function2 block, PhoneBlockElk state, Click params) {
      super(0);
      this.block = block;
      this.state = state;
      this.params = params;
   }

   @Override
   public final Object invoke() {
      // The block's own return value is dropped, and the caller gets Unit instead.
      this.block.invoke(this.state, this.params);
      return Unit.INSTANCE;
   }
}
