/*
 * Binds a list screen layout: the view tree is either inflated from a layout resource or taken
 * from an existing root, each required child is looked up by ID in a fixed order, and the found
 * views are kept as final fields. Lookup stops at the first missing child, and its resource name
 * goes into the failure message.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ListScreenBinding5 implements ViewBinding {
    public final RecyclerView recyclerView;
    public final LoadingStateBinding cartSummary;
    public final View header;
    public final FrameLayout bottomContainer;
    public final SwipeRefreshLayout refreshLayout;
    public final ImageViewBinding filterBinding;
    public final ConstraintLayout rootLayout;

    /**
     * Inflates with no parent and does not attach.
     */
    public static ListScreenBinding5 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public ListScreenBinding5(ConstraintLayout constraintLayout, View view, ImageViewBinding imageViewBinding, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, LoadingStateBinding loadingStateBinding, FrameLayout frameLayout) {
        this.rootLayout = constraintLayout;
        this.header = view;
        this.filterBinding = imageViewBinding;
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
        this.cartSummary = loadingStateBinding;
        this.bottomContainer = frameLayout;
    }

    public static ListScreenBinding5 bind(View view) {
        // i always holds the ID being looked up, so the message after the nested checks names the
        // first child that was missing.
        int i = 2131362051;
        View childAt = ViewFinder.findChildViewById(view, 2131362051);
        if (childAt != null) {
            i = 2131362075;
            View childAt2 = ViewFinder.findChildViewById(view, 2131362075);
            if (childAt2 != null) {
                ImageViewBinding imageViewBinding = ImageViewBinding.bind(childAt2);
                i = 2131362264;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, 2131362264);
                if (recyclerView != null) {
                    i = 2131362265;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, 2131362265);
                    if (swipeRefreshLayout != null) {
                        i = 2131362770;
                        View childAt3 = ViewFinder.findChildViewById(view, 2131362770);
                        if (childAt3 != null) {
                            LoadingStateBinding bind = LoadingStateBinding.bind(childAt3);
                            i = 2131363639;
                            // This TextView must exist for binding to succeed, but it is not kept
                            // in any field.
                            TextView textView = (TextView) ViewFinder.findChildViewById(view, 2131363639);
                            if (textView != null) {
                                i = 2131363652;
                                FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(view, 2131363652);
                                if (frameLayout != null) {
                                    // The root view itself must be a ConstraintLayout, or this
                                    // cast throws ClassCastException.
                                    return new ListScreenBinding5((ConstraintLayout) view, childAt, imageViewBinding, recyclerView, swipeRefreshLayout, bind, frameLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; if fail returns instead of throwing, bind returns
        // null.
        TaskDispatcher2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    public static ListScreenBinding5 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflation never attaches by itself; the parent only supplies layout params, and
        // attaching happens below when z is true.
        View inflate = layoutInflater.inflate(2131559009, viewGroup, false);
        if (z) {
            // With z true, viewGroup must be non-null, or this call throws NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
