/*
 * View binding for the item_title layout. bind looks up the required children by ID in a fixed
 * order and fails at the first one missing, naming it. inflate builds the layout and then binds
 * it. Only the root and the title TextView are stored; the other children are checked for presence
 * only.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemTitleBinding implements ViewBindingRoot {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleView;

    public ItemTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.titleView = titleView;
    }

    @Nullable
    public static ItemTitleBinding bind(@NonNull View rootView) {
        // i always holds the ID being looked up at that moment, so the failure message names the
        // first view that is absent.
        int i = R.id.titleView;
        TextView titleView = (TextView) ViewFinder.findChildViewById(rootView, R.id.titleView);
        if (titleView != null) {
            i = R.id.viewLine;
            ImageView viewLine = (ImageView) ViewFinder.findChildViewById(rootView, R.id.viewLine);
            if (viewLine != null) {
                i = R.id.viewRequireOpacity;
                TextView viewRequireOpacity = (TextView) ViewFinder.findChildViewById(rootView, R.id.viewRequireOpacity);
                if (viewRequireOpacity != null) {
                    i = R.id.viewRequired;
                    TextView viewRequired = (TextView) ViewFinder.findChildViewById(rootView, R.id.viewRequired);
                    if (viewRequired != null) {
                        i = R.id.viewSpaceable;
                        TextView viewSpaceable = (TextView) ViewFinder.findChildViewById(rootView, R.id.viewSpaceable);
                        if (viewSpaceable != null) {
                            // The root is cast to ConstraintLayout, so a layout whose root is
                            // another type throws ClassCastException here.
                            return new ItemTitleBinding((ConstraintLayout) rootView, titleView);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name for the message.
        Errors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        return null;
    }

    @Nullable
    public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, layout attributes declared on the XML root are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    @Nullable
    public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is always inflated detached. If it were attached here, inflate would return the
        // parent, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.item_title, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
