/*
 * View binding for a form layout with a title, an input field and the input's wrapper. inflate
 * builds the layout and hands it to bind, which looks up each required child by ID and wraps them
 * together with the root ConstraintLayout. If any child is missing, bind stops with an error that
 * names the first resource it could not find.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import ru.talvira.app.R;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.talvira.app.ui.EditTextWrapper;

public final class EditTextFormBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView title;
    public final EditText input;
    public final EditTextWrapper inputWrapper;

    public static EditTextFormBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching.
        return inflate(layoutInflater, null, false);
    }

    public EditTextFormBinding(ConstraintLayout constraintLayout, TextView textView, EditText editText, EditTextWrapper editTextWrapper) {
        this.rootView = constraintLayout;
        this.title = textView;
        this.input = editText;
        this.inputWrapper = editTextWrapper;
    }

    public static EditTextFormBinding bind(View view) {
        // i tracks the ID currently being checked, so the error below can name the first missing
        // view.
        int i = R.id.title;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
        if (textView != null) {
            i = R.id.topShadow;
            // The top shadow view must be present but is not kept in a field.
            if (((TextView) ViewBindings.findChildViewById(view, R.id.topShadow)) != null) {
                i = R.id.userInput;
                EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.userInput);
                if (editText != null) {
                    i = R.id.userInputWrapper;
                    EditTextWrapper editTextWrapper = (EditTextWrapper) ViewBindings.findChildViewById(view, R.id.userInputWrapper);
                    if (editTextWrapper != null) {
                        // The passed view itself is the root and is cast to ConstraintLayout.
                        return new EditTextFormBinding((ConstraintLayout) view, textView, editText, editTextWrapper);
                    }
                }
            }
        }
        // Reached only after a lookup returned null, at which point i holds that view's ID.
        TaskDispatcher2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    public static EditTextFormBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated without attaching so that the layout root is what comes back; when z is true it
        // is added to viewGroup afterwards, so viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(2131558469, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
