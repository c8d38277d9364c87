package org.koin.generated.DefaultKy;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.dmd;
import unnamed.j36;
import unnamed.kd2;
import unnamed.z57;

/**
 * Re-runs renderElements with the captured items, holder and content.
 */
public final class ListLambda2 extends j36 implements Function2 {
   public final List items;
   public final z57 holder;
   public final Function2 content;
   public final int flags;

   public ListLambda2(List items, z57 holder, Function2 content, int flags) {
      super(2);
      this.items = items;
      this.holder = holder;
      this.content = content;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ((Number)changed).intValue();
      ElementListKt.renderElements(this.items, this.holder, this.content, (kd2)composer, dmd.c(this.flags | 1));
      return Unit.a;
   }
}
