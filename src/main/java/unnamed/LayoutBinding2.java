/*
 * View binding for a layout with a ConstraintLayout root and a title TextView. inflate creates the
 * view, adds it to the parent only when asked, and hands it to bind, which looks up the required
 * children and fails on the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutBinding2 implements ViewBindingContract {
    public final ConstraintLayout root;
    public final TextView title;

    public static LayoutBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public LayoutBinding2(ConstraintLayout root, TextView title) {
        this.root = root;
        this.title = title;
    }

    public static LayoutBinding2 bind(View rootView) {
        // i holds the id being checked so the failure message names the missing view; the arrow
        // view is checked for presence but not kept.
        int i = R.id.imgArrow;
        if (((TextView) ViewFinder.findChildViewById(rootView, R.id.imgArrow)) != null) {
            i = R.id.txtTitle;
            TextView textView = (TextView) ViewFinder.findChildViewById(rootView, R.id.txtTitle);
            if (textView != null) {
                return new LayoutBinding2((ConstraintLayout) rootView, textView);
            }
        }
        ExceptionUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        return null;
    }

    public static LayoutBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null because the view is added to it
        // directly.
        View viewInflate = inflater.inflate(2131558818, parent, false);
        if (attachToParent) {
            parent.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
