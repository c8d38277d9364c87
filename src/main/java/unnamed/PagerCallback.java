/*
 * A page-change listener bound to one ViewPager2. Kind 0 forwards scroll and selection updates
 * into the pager's own state, and any other kind moves focus off the pager when a page is
 * selected.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerCallback extends PageChangeListener {
   public final int kind;
   public final ViewPager2 pager;

   public PagerCallback(ViewPager2 pager, int kind) {
      this.kind = kind;
      this.pager = pager;
   }

   @Override
   public void onPageScrollStateChanged(int state) {
      if (this.kind != 0) {
         return;
      }
      // State 0 is ViewPager2.SCROLL_STATE_IDLE; kinds other than 0 have already returned above.
      if (state == 0) {
         this.pager.i();
      }
   }

   @Override
   public final void onPageSelected(int position) {
      ViewPager2 viewPager2;
      switch (this.kind) {
         case 0: {
            viewPager2 = this.pager;
            // Only a changed position is stored and followed by the call on t, so selecting the
            // current page again does nothing.
            if (viewPager2.d != position) {
               viewPager2.d = position;
               viewPager2.t.v();
            }
            return;
         }
         default: {
            viewPager2 = this.pager;
            viewPager2.clearFocus();
            // If focus is still inside the pager after clearFocus, it is requested again through
            // j.
            if (viewPager2.hasFocus()) {
               viewPager2.j.requestFocus(2);
            }
            return;
         }
      }
   }
}
