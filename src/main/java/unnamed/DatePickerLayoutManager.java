/*
 * Linear layout manager for a picker that smooth-scrolls with a CarouselSnapScroller. It also asks
 * for extra layout space on both sides, equal to the size of the picker's view h along the chosen
 * axis.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class DatePickerLayoutManager extends LinearLayoutManager {
   public final int calendar;
   public final com.google.android.material.datepicker.e orientation;

   public DatePickerLayoutManager(com.google.android.material.datepicker.e picker, int layoutOrientation, int axis) {
      super(layoutOrientation);
      this.calendar = axis;
      this.orientation = picker;
   }

   @Override
   public final void N0(RecyclerView recyclerView, int position) {
      PositionScroller scroller = new CarouselSnapScroller(recyclerView.getContext(), 5);
      scroller.targetPosition = position;
      O0(scroller);
   }

   @Override
   public final void Q0(RecyclerState state, int[] extraSpace) {
      // calendar holds the axis: 0 uses h's width and any other value uses its height, so a width
      // of 320 gives extraSpace {320, 320}.
      View view = this.orientation.h;
      if (this.calendar == 0) {
         extraSpace[0] = view.getWidth();
         extraSpace[1] = this.orientation.h.getWidth();
      } else {
         extraSpace[0] = view.getHeight();
         extraSpace[1] = this.orientation.h.getHeight();
      }
   }
}
