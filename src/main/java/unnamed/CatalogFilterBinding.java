/*
 * Binds the views of layout_catalog_filter to typed fields. inflate inflates the layout without
 * attaching it, adds it to a parent if asked, and hands the view to bind. bind looks up each
 * required ID in turn and builds the binding only when all of them are found. Four of the views it
 * looks up (checkmark, set_cost, set_product and set_product_count) are checked for presence but
 * not kept.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import ru.talvira.app.R;

public final class CatalogFilterBinding implements LayoutBinding {
    public final ConstraintLayout container;
    public final Flow flow;
    /**
     * The inflated layout itself; bind casts the view it is given to ConstraintLayout, so the
     * layout's top view must be one.
     */
    public final ConstraintLayout root;
    public final NestedScrollView scrollView;
    public final TextView subtitleView;
    public final TextView titleView;

    public CatalogFilterBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, Flow flow2, ConstraintLayout constraintLayout2, NestedScrollView nestedScrollView) {
        this.root = constraintLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.flow = flow2;
        this.container = constraintLayout2;
        this.scrollView = nestedScrollView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Passes no parent, so the inflated view is not attached anywhere and gets no layout params
     * from a parent.
     */
    public static CatalogFilterBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CatalogFilterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent is used here only to generate layout params, because attachToRoot is false;
        // attaching, if asked for, is done by the addView call below.
        View inflate = layoutInflater.inflate(R.layout.layout_catalog_filter, viewGroup, false);
        // With z true, viewGroup must be non-null, because addView is called on it directly.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static CatalogFilterBinding bind(View view) {
        // i always holds the ID currently being looked up, so the failure message names the first
        // missing view; for example, if titleView is absent, the chain stops with i equal to
        // R.id.titleView.
        int i = R.id.checkmark;
        ImageView imageView = (ImageView) ViewFinder.findById(view, R.id.checkmark);
        if (imageView != null) {
            i = R.id.titleView;
            TextView textView = (TextView) ViewFinder.findById(view, R.id.titleView);
            if (textView != null) {
                i = R.id.subtitleView;
                TextView textView2 = (TextView) ViewFinder.findById(view, R.id.subtitleView);
                if (textView2 != null) {
                    i = R.id.flow;
                    Flow flow2 = (Flow) ViewFinder.findById(view, R.id.flow);
                    if (flow2 != null) {
                        i = R.id.container;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findById(view, R.id.container);
                        if (constraintLayout != null) {
                            i = R.id.scrollView;
                            NestedScrollView nestedScrollView = (NestedScrollView) ViewFinder.findById(view, R.id.scrollView);
                            if (nestedScrollView != null) {
                                // These last three views must exist for binding to succeed, even
                                // though the binding does not store them.
                                i = R.id.set_cost;
                                ImageView imageView2 = (ImageView) ViewFinder.findById(view, R.id.set_cost);
                                if (imageView2 != null) {
                                    i = R.id.set_product;
                                    TextView textView3 = (TextView) ViewFinder.findById(view, R.id.set_product);
                                    if (textView3 != null) {
                                        i = R.id.set_product_count;
                                        TextView textView4 = (TextView) ViewFinder.findById(view, R.id.set_product_count);
                                        if (textView4 != null) {
                                            return new CatalogFilterBinding((ConstraintLayout) view, textView, textView2, flow2, constraintLayout, nestedScrollView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns the remembered ID into its
        // resource name for the message.
        Failures.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        // null comes back only if Failures.raise returns instead of throwing.
        return null;
    }
}
