/*
 * A view binding for a layout holding a title TextView and a RecyclerView under a ConstraintLayout
 * root. The inflate methods build the view and hand it to bind, which looks up both children and
 * fails fast if either is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.talvira.app.R;

public final class TitledListBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final RecyclerView recyclerView;

    public TitledListBinding(
            TextView titleView,
            ConstraintLayout rootLayout,
            RecyclerView recyclerView
    ) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static TitledListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TitledListBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and the view is added by hand below only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.titled_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TitledListBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so after a failure it names the view that was not
        // found.
        id = R.id.titled_list_title_view;
        TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleView != null) {
            id = R.id.titled_list_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                return new TitledListBinding(titleView,
                        (ConstraintLayout) rootView,
                        recyclerView);
            }
        }

        // For example, if the title is found but the RecyclerView is not, id still holds the
        // RecyclerView's id, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
