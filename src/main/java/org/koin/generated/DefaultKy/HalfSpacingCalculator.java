/*
 * Function0 that computes half of the total gap between pages, using the spacing and the page
 * count read from pagerState.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class HalfSpacingCalculator extends Lambda implements Function0 {
   public final float spacing;
   public final MutableState pagerState;

   public HalfSpacingCalculator(float spacing, MutableState pagerState) {
      super(0);
      this.spacing = spacing;
      this.pagerState = pagerState;
   }

   @Override
   public final Object invoke() {
      // For example, 5 pages at spacing 8 give (5 - 1) * 8 / 2 = 16.
      float pageCount = SizeProvider.getPageCount(this.pagerState) - 1f;
      float spacing = this.spacing;
      return (pageCount * spacing) / 2f;
   }
}
