package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.dmd;
import unnamed.j36;
import unnamed.kd2;
import unnamed.z57;

/**
 * Arity 2 through super(2). Only the composer argument is used; the second argument to invoke is
 * ignored and the captured changed value is passed instead.
 */
public final class ModifierComposableLambda extends j36 implements Function2 {
   public final z57 modifier;
   public final float scale;
   public final int index;
   public final Function0 content;
   public final int flags;
   public final int changed;

   public ModifierComposableLambda(z57 modifier, float scale, int index, Function0 content, int flags, int changed) {
      super(2);
      this.modifier = modifier;
      this.scale = scale;
      this.index = index;
      this.content = content;
      this.flags = flags;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      kd2 composer = (kd2)composerArg;
      // The lowest bit of flags is always set here, whatever flags held.
      ModifierComposable.render(this.modifier, this.scale, this.index, this.content, composer, dmd.c(this.flags | 1), this.changed);
      return Unit.INSTANCE;
   }
}
