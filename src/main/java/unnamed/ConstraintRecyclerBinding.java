/*
 * Binds the constraint_recycler layout. inflate creates the view tree, and bind checks that six
 * child views exist before keeping the root, recycler view, flow and inner constraint layout as
 * fields. If a required child is absent, bind reports its resource name instead of returning a
 * binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.talvira.app.R;

public final class ConstraintRecyclerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final Flow flow;
    public final ConstraintLayout container;

    /**
     * Inflates with no parent and without attaching, so the caller must place the returned root
     * itself.
     */
    public static ConstraintRecyclerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public ConstraintRecyclerBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, Flow flow, ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.recyclerView = recyclerView;
        this.flow = flow;
        this.container = constraintLayout2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Looks up the children in a fixed order and stops at the first one that is absent. The image
     * view and both text views are required as well as the three stored children.
     */
    public static ConstraintRecyclerBinding bind(View view) {
        // i always holds the id currently being looked up, so after a failed lookup it names the
        // absent view. For example, if the flow is missing, the message names
        // constraint_recycler_flow.
        int i = R.id.constraint_recycler_recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.constraint_recycler_recycler_view);
        if (recyclerView != null) {
            i = R.id.constraint_recycler_flow;
            Flow flow = (Flow) ViewBindings.findChildViewById(view, R.id.constraint_recycler_flow);
            if (flow != null) {
                i = R.id.constraint_recycler_image_view;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.constraint_recycler_image_view);
                if (imageView != null) {
                    i = R.id.constraint_recycler_text_view;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.constraint_recycler_text_view);
                    if (textView != null) {
                        i = R.id.constraint_recycler_text_view_2;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.constraint_recycler_text_view_2);
                        if (textView2 != null) {
                            i = R.id.constraint_recycler_constraint_layout;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraint_recycler_constraint_layout);
                            if (constraintLayout != null) {
                                // The root is cast to ConstraintLayout, so binding a view of any
                                // other type throws ClassCastException.
                                return new ConstraintRecyclerBinding((ConstraintLayout) view, recyclerView, flow, constraintLayout);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the full resource name of
        // that child.
        TaskDispatcher2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    public static ConstraintRecyclerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates unattached so the parent's layout params still apply; attachToParent true requires a
        // non-null viewGroup.
        View viewInflate = layoutInflater.inflate(R.layout.constraint_recycler, viewGroup, false);
        // Attaching happens before bind, so the lookups run on the same view whether or not it is
        // in the parent.
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
