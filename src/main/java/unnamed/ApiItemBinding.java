/*
 * Holds the views of the api_item layout: a FrameLayout root and its titleView. Callers go through
 * inflate, which inflates the view detached, adds it to the parent on request, and then hands it
 * to bind. bind looks up titleView and builds the holder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ApiItemBinding implements ViewBinding {

    public final FrameLayout rootView;

    public final TextView titleView;

    public ApiItemBinding(FrameLayout frameLayout, TextView textView) {
        this.rootView = frameLayout;
        this.titleView = textView;
    }

    /**
     * When titleView is absent, this throws with the resource name.
     */
    public static ApiItemBinding bind(View view) {
        // The id is kept in a local so that the error below can name the missing resource.
        int i = R.id.titleView;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.titleView);
        if (textView != null) {
            // The root is cast to FrameLayout, so binding a view of any other type throws
            // ClassCastException.
            return new ApiItemBinding((FrameLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ApiItemBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, the inflated root gets no layout params from a parent.
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without attaching and adds the view only when attachToParent is true. In that case viewGroup
     * must be non-null.
     */
    public static ApiItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is still passed so that LayoutInflater builds the root's layout params from
        // it, even when the view is not attached.
        View inflate = layoutInflater.inflate(R.layout.api_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
