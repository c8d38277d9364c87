/*
 * View binding for a row with one text view under a ConstraintLayout root. inflate builds the row
 * and can attach it to a parent. bind finds the text view and wraps it together with the root.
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

public final class SingleTextBinding implements ViewBinding {

    public static SingleTextBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public SingleTextBinding(final ConstraintLayout rootView, final TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    public static SingleTextBinding bind(
            final View view
    ) {
        // The text view is looked up under the given view; if it is missing, the ID's resource
        // name goes into the error message.
        final TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.single_text_text_view);
        if (textView != null) {
            // The root cast throws ClassCastException if the row's root is not a ConstraintLayout.
            return new SingleTextBinding((ConstraintLayout) view, textView);
        }
        final String resourceName = view.getResources().getResourceName(R.id.single_text_text_view);
        final String prefix = "Missing required view with ID: ";
        // The null return below is reached only if throwNullPointer returns normally.
        TaskDispatcher2.throwNullPointer(prefix.concat(resourceName));
        return null;
    }

    public static SingleTextBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Inflating unattached keeps the row as the root; attachToParent true needs a non-null
        // parent, or addView throws NullPointerException.
        final View inflate = inflater.inflate(R.layout.single_text_row, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return SingleTextBinding.bind(inflate);
    }

    public final ConstraintLayout rootView;

    @Override public final View getRoot() {
        return this.rootView;
    }

    public final TextView textView;
}
