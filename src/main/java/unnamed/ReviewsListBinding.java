/*
 * View binding for a layout with a RecyclerView and a title text under a ConstraintLayout root.
 * inflate builds the view from the layout resource, optionally adds it to a parent, and passes it
 * to bind. bind finds both children by id and creates the binding. Because the root is cast from
 * the bound view, bind expects a ConstraintLayout.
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

public final class ReviewsListBinding
    implements ViewBinding {

    public final ConstraintLayout root;

    public final RecyclerView recyclerView;

    public final TextView titleView;

    public ReviewsListBinding(TextView textview, ConstraintLayout constraintlayout, RecyclerView recyclerview) {

        root = constraintlayout;
        recyclerView = recyclerview;
        titleView = textview;
    }

    public static ReviewsListBinding bind(View view) {

        int resources;
        // resources always holds the id being looked up, so the error below names the first child
        // that was missing.
        resources = R.id.reviews_list_recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.reviews_list_recycler_view);
        if (recyclerView != null) {

            resources = R.id.reviews_list_title_view;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.reviews_list_title_view);
            if (titleView != null) 
                return new ReviewsListBinding(titleView, (ConstraintLayout) view, recyclerView);
        }
        TaskDispatcher2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(resources)));
        return null;
    }

    public static ReviewsListBinding inflate(LayoutInflater layoutinflater) {

        return inflate(layoutinflater, null, false);
    }

    public static ReviewsListBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag) {

        // The view is inflated unattached, so the parent only supplies layout params. When flag is
        // true, viewgroup must be non-null and receives the view.
        View view = layoutinflater.inflate(R.layout.reviews_list, viewgroup, false);
        if (flag) 
            viewgroup.addView(view);
        return bind(view);
    }

    @Override
    public final View getRoot() {

        return root;
    }
}
