/*
 * Keeps everything needed to call ELKContainerView.composeContainer again, as a two-argument
 * function that receives a composer and a changed value.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sid.sdk.elk.presentation.container.ELKContainerView;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Re-runs composeContainer with the view and the four MutableState values in their captured order.
 */
public final class ContainerViewLambda2 extends Lambda implements Function2 {
   public final ELKContainerView view;
   public final MutableState first;
   public final MutableState second;
   public final MutableState third;
   public final MutableState fourth;
   /**
    * Changed flags of the captured call; invoke sets the lowest bit and passes the result through
    * updateChangedFlags before handing it to composeContainer.
    */
   public final int flags;

   public ContainerViewLambda2(ELKContainerView view, MutableState first, MutableState second, MutableState third, MutableState fourth, int flags) {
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
      // The changed argument is only unboxed and then dropped; composeContainer gets the stored
      // flags instead.
      ELKContainerView.composeContainer(this.view, this.first, this.second, this.third, this.fourth, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
      return Unit.INSTANCE;
   }
}
