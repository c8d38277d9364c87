package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sid.sdk.elk.presentation.container.ELKContainerView;

import unnamed.dmd;
import unnamed.j36;
import unnamed.kd2;
import unnamed.wa7;

/**
 * Re-runs composeContainer with the view and the four wa7 values in their captured order.
 */
public final class ContainerViewLambda2 extends j36 implements Function2 {
   public final ELKContainerView view;
   public final wa7 first;
   public final wa7 second;
   public final wa7 third;
   public final wa7 fourth;
   public final int flags;

   public ContainerViewLambda2(ELKContainerView view, wa7 first, wa7 second, wa7 third, wa7 fourth, int flags) {
      super(2);
      this.view = view;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ((Number)changed).intValue();
      ELKContainerView.composeContainer(this.view, this.first, this.second, this.third, this.fourth, (kd2)composer, dmd.c(this.flags | 1));
      return Unit.a;
   }
}
