/*
 * View binding for a layout whose root is a ConstraintLayout and that has no child lookups.
 * inflate builds the view, and bind wraps the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ru.talvira.app.R;

public final class SimpleBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public SimpleBinding(ConstraintLayout rootView) { this.rootView = rootView; }

    @Override
    public final View getRoot() { return rootView; }

    public static SimpleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SimpleBinding inflate(LayoutInflater inflater,
                                        ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that parent only supplies layout params. When attaching is
        // requested, addView does it, and parent must then be non-null.
        View root = inflater.inflate(R.layout.simple_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SimpleBinding bind(View rootView) {
        // A null root is reported through TaskDispatcher2.throwNullPointer; null is returned only
        // if that call comes back.
        if (rootView == null) {
            TaskDispatcher2.throwNullPointer("rootView");
            return null;
        }
        // A root of any other type than ConstraintLayout throws ClassCastException here.
        return new SimpleBinding((ConstraintLayout) rootView);
    }
}
