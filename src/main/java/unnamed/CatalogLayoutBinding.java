/*
 * Binds a ConstraintLayout-rooted layout to typed view fields. inflate builds the view tree and
 * hands it to bind, which looks up every required child by ID in a fixed order and stops at the
 * first one it cannot find. Ten references are kept in final fields, while the Guideline, Flow,
 * Barrier, one TextView and one FrameLayout are only checked for presence. getRoot returns the
 * root given to the constructor, and the binding holds no other state.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CatalogLayoutBinding implements ViewBinding {
   public final View headerView;
   /**
    * Built by IncludedViewBinding.bind from the included child, so that child's own views are
    * resolved in the same bind call.
    */
   public final IncludedViewBinding includedBinding;
   public final RecyclerView listView;
   public final RecyclerView secondList;
   public final TextView titleText;
   public final ConstraintLayout rootView;
   public final ConstraintLayout bottomLayout;
   public final TextView subtitleText;
   public final FrameLayout frameContainer;
   public final ImageView iconImage;

   /**
    * Inflates with no parent, so the new tree is attached nowhere and the caller must add it.
    */
   public static CatalogLayoutBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * bind passes each view only after confirming it is non-null; the argument order differs from
    * the field declaration order, so callers must follow the parameter list.
    */
   public CatalogLayoutBinding(ConstraintLayout rootView, View headerView, IncludedViewBinding includedBinding, RecyclerView listView, FrameLayout frameContainer, TextView titleText, ImageView iconImage, RecyclerView secondList, ConstraintLayout bottomLayout, TextView subtitleText) {
      this.rootView = rootView;
      this.headerView = headerView;
      this.includedBinding = includedBinding;
      this.listView = listView;
      this.frameContainer = frameContainer;
      this.titleText = titleText;
      this.iconImage = iconImage;
      this.secondList = secondList;
      this.bottomLayout = bottomLayout;
      this.subtitleText = subtitleText;
   }

   public static CatalogLayoutBinding bind(View view) {
      // id always holds the ID currently being looked up, so the failure message below names
      // exactly the view that was missing; e.g. if the list is absent, id is 2131362170 when
      // control reaches the failure call.
      int id = 2131362011;
      View header = ViewFinder.findView(view, 2131362011);
      if (header != null) {
         id = 2131362086;
         View includedView = ViewFinder.findView(view, 2131362086);
         if (includedView != null) {
            IncludedViewBinding included = IncludedViewBinding.bind(includedView);
            id = 2131362103;
            // The Guideline only has to exist; it is not kept.
            if ((Guideline) ViewFinder.findView(view, 2131362103) != null) {
               id = 2131362170;
               RecyclerView list = (RecyclerView) ViewFinder.findView(view, 2131362170);
               if (list != null) {
                  id = 2131362171;
                  FrameLayout container = (FrameLayout) ViewFinder.findView(view, 2131362171);
                  if (container != null) {
                     id = 2131362172;
                     TextView title = (TextView) ViewFinder.findView(view, 2131362172);
                     if (title != null) {
                        id = 2131362450;
                        if ((TextView) ViewFinder.findView(view, 2131362450) != null) {
                           id = 2131362532;
                           ImageView icon = (ImageView) ViewFinder.findView(view, 2131362532);
                           if (icon != null) {
                              id = 2131362533;
                              if ((FrameLayout) ViewFinder.findView(view, 2131362533) != null) {
                                 id = 2131362742;
                                 RecyclerView second = (RecyclerView) ViewFinder.findView(view, 2131362742);
                                 if (second != null) {
                                    id = 2131362855;
                                    ConstraintLayout bottom = (ConstraintLayout) ViewFinder.findView(view, 2131362855);
                                    if (bottom != null) {
                                       id = 2131363140;
                                       TextView subtitle = (TextView) ViewFinder.findView(view, 2131363140);
                                       if (subtitle != null) {
                                          id = 2131363141;
                                          if ((Flow) ViewFinder.findView(view, 2131363141) != null) {
                                             id = 2131363170;
                                             if ((Barrier) ViewFinder.findView(view, 2131363170) != null) {
                                                // The root itself is cast to ConstraintLayout, so
                                                // bind requires a view of that type.
                                                return new CatalogLayoutBinding((ConstraintLayout) view, header, included,
                                                        list, container, title, icon, second, bottom, subtitle);
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached when any lookup returns null; null is returned only if fail comes back instead of
      // throwing.
      TaskDispatcher2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      return null;
   }

   public static CatalogLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false, so the inflater never adds the view itself; the addView below does
      // it, which needs a non-null parent whenever attachToParent is true.
      View view = inflater.inflate(2131558667, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
