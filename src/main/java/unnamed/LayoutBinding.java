/*
 * View binding for the frame_container layout, whose root is a FrameLayout. Both inflate overloads
 * end in bind, which wraps an existing view. The one-argument form inflates with no parent and
 * never attaches.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import ru.talvira.app.R;

public final class LayoutBinding implements ViewBinding {
    public final FrameLayout rootView;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static LayoutBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutBinding bind(View view) {
        if (view != null) {
            // A root that is not a FrameLayout fails here with ClassCastException.
            return new LayoutBinding((FrameLayout) view);
        }
        // A null view is reported under the name rootView, and null is returned only if that call
        // comes back.
        TaskDispatcher2.throwNullPointer("rootView");
        return null;
    }

    public static LayoutBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        // Inflation always uses attachToRoot false, so the parent serves only to build layout
        // params. Attaching is done by hand below, which needs a non-null viewGroup whenever
        // attachToParent is true.
        final View inflate = layoutInflater.inflate(R.layout.frame_container, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LayoutBinding(final FrameLayout rootView) {
        this.rootView = rootView;
    }
}
