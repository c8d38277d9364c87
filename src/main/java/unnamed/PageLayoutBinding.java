/*
 * Binds the page_layout layout resource to typed view fields. Either inflate overload inflates the
 * layout and passes its root to bind. bind checks a fixed list of child IDs in order and stops at
 * the first lookup that yields null. On success it builds a binding that holds the root and four
 * of the checked views. On failure it passes a message naming the missing ID's resource name to
 * Logger3.i and returns null, so callers must check the result. getRoot hands back the stored
 * root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PageLayoutBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final ImageView goalTitle;
   public final TextView image;
   public final ConstraintLayout mainlayout;
   public final ConstraintLayout innerLayout;

   /**
    * Stores the views in the order given: the ImageView goes to goalTitle and the TextView to
    * image, and bind passes them in that order.
    */
   public PageLayoutBinding(ConstraintLayout rootView, ImageView imageView, TextView textView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2) {
      this.rootView = rootView;
      this.goalTitle = imageView;
      this.image = textView;
      this.mainlayout = constraintLayout;
      this.innerLayout = constraintLayout2;
   }


   public static PageLayoutBinding bind(View rootView) {
      // image_clear always holds the ID of the view being checked and is reassigned before every
      // lookup, so when a lookup yields null the message at the end names exactly that view.
      int image_clear = R.id.bullet;
      // The lookups run in a fixed order, and each nested block runs only if the previous result
      // was non-null.
      Flow flow = (Flow)ViewFinder.b(rootView, R.id.bullet);
      if (flow != null) {
         image_clear = R.id.goalImage;
         ImageView goalImage = (ImageView)ViewFinder.b(rootView, R.id.goalImage);
         if (goalImage != null) {
            image_clear = R.id.goalTitle;
            ImageView goalTitle = (ImageView)ViewFinder.b(rootView, R.id.goalTitle);
            if (goalTitle != null) {
               image_clear = R.id.image;
               TextView image = (TextView)ViewFinder.b(rootView, R.id.image);
               if (image != null) {
                  image_clear = R.id.image_clear;
                  ImageView imageClear = (ImageView)ViewFinder.b(rootView, R.id.image_clear);
                  if (imageClear != null) {
                     image_clear = R.id.image_process;
                     ImageView imageProcess = (ImageView)ViewFinder.b(rootView, R.id.image_process);
                     if (imageProcess != null) {
                        image_clear = R.id.input_prompt;
                        TextView inputPrompt = (TextView)ViewFinder.b(rootView, R.id.input_prompt);
                        if (inputPrompt != null) {
                           image_clear = R.id.line1;
                           EditText line1 = (EditText)ViewFinder.b(rootView, R.id.line1);
                           if (line1 != null) {
                              image_clear = R.id.mainlayout;
                              ConstraintLayout mainlayout = (ConstraintLayout)ViewFinder.b(rootView, R.id.mainlayout);
                              if (mainlayout != null) {
                                 image_clear = R.id.menu;
                                 ImageView menu = (ImageView)ViewFinder.b(rootView, R.id.menu);
                                 if (menu != null) {
                                    image_clear = R.id.page_image;
                                    ImageView pageImage = (ImageView)ViewFinder.b(rootView, R.id.page_image);
                                    if (pageImage != null) {
                                       image_clear = R.id.page_layout_footer;
                                       ConstraintLayout pageLayoutFooter = (ConstraintLayout)ViewFinder.b(rootView, R.id.page_layout_footer);
                                       if (pageLayoutFooter != null) {
                                          // This ID is written as a literal rather than an R.id
                                          // field, but it is tracked in image_clear like the
                                          // others.
                                          image_clear = 2131363778;
                                          ConstraintLayout innerLayout = (ConstraintLayout)ViewFinder.b(rootView, 2131363778);
                                          if (innerLayout != null) {
                                             image_clear = R.id.pin;
                                             ImageView pin = (ImageView)ViewFinder.b(rootView, R.id.pin);
                                             if (pin != null) {
                                                image_clear = R.id.position;
                                                ImageView position = (ImageView)ViewFinder.b(rootView, R.id.position);
                                                if (position != null) {
                                                   // Only goalTitle, image, mainlayout and innerLayout
                                                   // are kept; the other views had to be present but
                                                   // are dropped here. The cast throws
                                                   // ClassCastException if the root is not a
                                                   // ConstraintLayout.
                                                   return new PageLayoutBinding((ConstraintLayout)rootView, goalTitle, image, mainlayout, innerLayout);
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
      }

      // Reached when any lookup yields null. For example, if the pin lookup is null, the message
      // ends with the resource name of R.id.pin. getResourceName throws
      // Resources.NotFoundException if the ID has no resource.
      Logger3.i("Missing required view with ID: ".concat(rootView.getResources().getResourceName(image_clear)));
      return null;
   }

   public static PageLayoutBinding inflate(LayoutInflater layoutInflater) {
      // There is no parent and no attach, so the root gets no layout params from a parent.
      return inflate(layoutInflater, null, false);
   }

   public static PageLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
      // Inflating with attachToRoot false means viewGroup only supplies layout params, and
      // attaching is done explicitly below. When z is true, viewGroup must not be null, or addView
      // throws NullPointerException.
      View rootView = layoutInflater.inflate(R.layout.page_layout, viewGroup, false);
      if (z) {
         viewGroup.addView(rootView);
      }

      return bind(rootView);
   }

   @Override
   public final View getRoot() {
      return rootView;
   }
}
