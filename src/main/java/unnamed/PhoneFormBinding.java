/*
 * View binding for the restore_password_form layout. bind needs six child views, looks them up by
 * id in a fixed order and stops at the first one that is missing. inflate creates the layout first
 * and then calls bind, so both paths share the same checks.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.talvira.app.ui.EditTextWrapper;
import ru.talvira.app.ui.PhoneEditBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.talvira.app.R;

public final class PhoneFormBinding implements ViewBinding {
   public final EditTextWrapper editTextWrapper;
   public final FrameLayout containerLayout;
   public final PhoneEditBox phoneEditBox;
   public final TextView titleView;
   public final ImageViewBinding imageViewBinding;
   public final ConstraintLayout rootView;

   /**
    * rootView must be the ConstraintLayout the ids were looked up in, because getRoot returns it.
    */
   public PhoneFormBinding(
      ConstraintLayout rootView, ImageViewBinding imageViewBinding, TextView titleView, FrameLayout containerLayout, PhoneEditBox phoneEditBox, EditTextWrapper editTextWrapper
   ) {
      this.rootView = rootView;
      this.imageViewBinding = imageViewBinding;
      this.editTextWrapper = editTextWrapper;
      this.containerLayout = containerLayout;
      this.phoneEditBox = phoneEditBox;
      this.titleView = titleView;
   }

   /**
    * Each missingId update comes before its lookup, so a null result leaves the id of the view
    * that was absent. For example, if toolbar_include exists but phone_form_title_view does not,
    * the message names phone_form_title_view.
    */
   public static PhoneFormBinding bind(View view) {
      // id of the view that was looked up last, reported when it is missing
      int missingId = R.id.toolbar_include;
      View imageView = ViewBindings.findChildViewById(view, R.id.toolbar_include);
      if (imageView != null) {
         // The view found for toolbar_include is wrapped in its own ImageViewBinding instead of
         // being kept as a plain View.
         ImageViewBinding imageViewBinding = ImageViewBinding.bind(imageView);
         missingId = R.id.phone_form_title_view;
         TextView titleView = (TextView)ViewBindings.findChildViewById(view, R.id.phone_form_title_view);
         if (titleView != null) {
            missingId = R.id.label_view;
            TextView labelView = (TextView)ViewBindings.findChildViewById(view, R.id.label_view);
            if (labelView != null) {
               missingId = R.id.toolbar;
               FrameLayout containerLayout = (FrameLayout)ViewBindings.findChildViewById(view, R.id.toolbar);
               if (containerLayout != null) {
                  missingId = R.id.phone_edit_box;
                  PhoneEditBox phoneEditBox = (PhoneEditBox)ViewBindings.findChildViewById(view, R.id.phone_edit_box);
                  if (phoneEditBox != null) {
                     missingId = R.id.phone_form_edit_text_wrapper_3;
                     EditTextWrapper editTextWrapper = (EditTextWrapper)ViewBindings.findChildViewById(view, R.id.phone_form_edit_text_wrapper_3);
                     if (editTextWrapper != null) {
                        // The cast requires the passed view to be a ConstraintLayout, and any
                        // other root type throws ClassCastException.
                        return new PhoneFormBinding((ConstraintLayout)view, imageViewBinding, titleView, containerLayout, phoneEditBox, editTextWrapper);
                     }
                  }
               }
            }
         }
      }

      // getResourceName turns the numeric id into its full resource name for the message.
      TaskDispatcher2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
      return null;
   }

   public static PhoneFormBinding inflate(LayoutInflater inflater) {
      // Inflates without a parent, so the root gets no layout params from a container.
      return inflate(inflater, null, false);
   }

   public static PhoneFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing parent with attachToRoot false lets the inflater build layout params from it
      // without adding the view. The add happens next and only on request, so attachToParent true
      // needs a non-null parent.
      View view = inflater.inflate(R.layout.restore_password_form, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
