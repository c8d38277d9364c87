/*
 * Lets callers reach the row's label and root through fields; inflate creates the layout and
 * passes it to bind, which checks for the label before building the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.talvira.app.R;

/**
 * Binding for layout R.layout.text_label_row, with a ConstraintLayout root and one required TextView.
 */
public final class TextViewBinding2 implements ViewBinding {
   public final TextView label;
   public final ConstraintLayout rootLayout;

   public static TextViewBinding2 inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public TextViewBinding2(ConstraintLayout rootLayout, TextView label) {
      this.rootLayout = rootLayout;
      this.label = label;
   }

   /**
    * A missing label ends in the error naming its resource; the root is cast without a check, so a
    * non-ConstraintLayout root throws ClassCastException.
    */
   public static TextViewBinding2 bind(View view) {
      TextView label = (TextView)ViewBindings.findChildViewById(view, R.id.text_view_label);
      if (label != null) {
         return new TextViewBinding2((ConstraintLayout)view, label);
      } else {
         TaskDispatcher2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.text_view_label)));
         return null;
      }
   }

   public static TextViewBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToRoot false returns the row itself; adding it to parent afterwards
      // needs a non-null parent when attachToParent is true.
      View view = inflater.inflate(R.layout.text_label_row, parent, false);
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
