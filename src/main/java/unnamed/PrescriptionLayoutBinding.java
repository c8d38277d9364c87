/*
 * Gives typed access to the views of one prescription layout: inflate creates the layout and hands
 * it to bind, which resolves each required child and nests an ItemHeaderBinding for the header
 * child. The root view itself must be a ConstraintLayout and is what getRoot() returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class PrescriptionLayoutBinding implements ViewBinding {
   public final View divider;
   public final FrameLayout frameBottom;
   public final FrameLayout frameTop;
   public final TextView footerView;
   public final ItemHeaderBinding headerBinding;
   public final RecyclerView recyclerView;
   public final TextView titleView;
   public final ConstraintLayout rootLayout;

   /**
    * Inflates without a parent and without attaching, for callers that place the root themselves.
    */
   public static PrescriptionLayoutBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public PrescriptionLayoutBinding(ConstraintLayout rootLayout, FrameLayout frameTop, View divider, FrameLayout frameBottom, TextView titleView, ItemHeaderBinding headerBinding, RecyclerView recyclerView, TextView footerView) {
      this.rootLayout = rootLayout;
      this.frameTop = frameTop;
      this.divider = divider;
      this.frameBottom = frameBottom;
      this.titleView = titleView;
      this.headerBinding = headerBinding;
      this.recyclerView = recyclerView;
      this.footerView = footerView;
   }

   public static PrescriptionLayoutBinding bind(View view) {
      // id always holds the resource currently being looked up, so when any lookup returns null
      // the chain falls through carrying the first missing view's id; a missing divider, for
      // example, leaves id at the divider's id for the error message.
      int id = 2131362018;
      FrameLayout frameTop = (FrameLayout)ViewFinder.findChildViewById(view, 2131362018);
      if (frameTop != null) {
         id = 2131362019;
         View divider = ViewFinder.findChildViewById(view, 2131362019);
         if (divider != null) {
            id = 2131362078;
            FrameLayout frameBottom = (FrameLayout)ViewFinder.findChildViewById(view, 2131362078);
            if (frameBottom != null) {
               id = 2131362079;
               TextView titleView = (TextView)ViewFinder.findChildViewById(view, 2131362079);
               if (titleView != null) {
                  id = 2131362088;
                  View headerView = ViewFinder.findChildViewById(view, 2131362088);
                  if (headerView != null) {
                     ItemHeaderBinding headerBinding = ItemHeaderBinding.bind(headerView);
                     // The root is cast before the remaining lookups, so a root of another type
                     // throws ClassCastException even if later views are missing.
                     ConstraintLayout rootLayout = (ConstraintLayout)view;
                     id = 2131363116;
                     RecyclerView recyclerView = (RecyclerView)ViewFinder.findChildViewById(view, 2131363116);
                     if (recyclerView != null) {
                        id = 2131363117;
                        if ((FrameLayout)ViewFinder.findChildViewById(view, 2131363117) != null) {
                           id = 2131363518;
                           TextView footerView = (TextView)ViewFinder.findChildViewById(view, 2131363518);
                           if (footerView != null) {
                              return new PrescriptionLayoutBinding(rootLayout, frameTop, divider, frameBottom, titleView, headerBinding, recyclerView, footerView);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup fails; the message names the resource of the first missing
      // view.
      TaskDispatcher2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      return null;
   }

   public static PrescriptionLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so inflate returns the new view itself rather than the parent; the
      // view is then added by hand, which needs a non-null parent whenever attachToParent is true.
      View view = inflater.inflate(2131558451, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   public final View getRoot() {
      return this.rootLayout;
   }
}
