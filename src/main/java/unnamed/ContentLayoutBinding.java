/*
 * View binding for a layout that holds an app bar, title and subtitle texts, a divider, a toolbar
 * and a RecyclerView. inflate inflates the layout resource and passes the root to bind. bind looks
 * up each required child by id and builds the binding only when every lookup succeeds. The first
 * missing view stops the lookup and raises an error that names that view's resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class ContentLayoutBinding implements ViewBinding {
    public final AppBarLayout appBarLayout;
    public final ConstraintLayout rootView;
    public final ImageViewBinding toolbarBinding;
    public final View dividerView;
    public final RecyclerView recyclerView;
    public final TextView subtitleView;
    public final TextView titleView;

    public ContentLayoutBinding(ConstraintLayout rootView2, TextView subtitleView2, View dividerView2, ImageViewBinding toolbarBinding2, RecyclerView recyclerView2, TextView titleView2, AppBarLayout appBarLayout2) {
        this.rootView = rootView2;
        this.subtitleView = subtitleView2;
        this.dividerView = dividerView2;
        this.toolbarBinding = toolbarBinding2;
        this.recyclerView = recyclerView2;
        this.titleView = titleView2;
        this.appBarLayout = appBarLayout2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ContentLayoutBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    public static ContentLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation always uses attachToRoot false, and the root is added by hand when asked, so
        // getRoot returns the inflated layout and not the parent. Passing attachToParent true with
        // a null parent fails at addView.
        View root = inflater.inflate(2131559013, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContentLayoutBinding bind(View rootView2) {
        // i always holds the id being looked up at that moment, so the error after the nested
        // checks names exactly the view that was missing.
        int i = 2131361878;
        TextView subtitleView2 = (TextView) ViewFinder.findView(rootView2, 2131361878);
        if (subtitleView2 != null) {
            i = 2131361880;
            View dividerView2 = ViewFinder.findView(rootView2, 2131361880);
            if (dividerView2 != null) {
                i = 2131362075;
                View toolbar = ViewFinder.findView(rootView2, 2131362075);
                if (toolbar != null) {
                    // The toolbar child is wrapped in its own ImageViewBinding, which looks up
                    // that layout's views itself.
                    ImageViewBinding toolbarBinding2 = ImageViewBinding.bind(toolbar);
                    i = 2131362264;
                    RecyclerView recyclerView2 = (RecyclerView) ViewFinder.findView(rootView2, 2131362264);
                    if (recyclerView2 != null) {
                        i = 2131362775;
                        View toolbarInfoInclude = ViewFinder.findView(rootView2, 2131362775);
                        if (toolbarInfoInclude != null) {
                            // The included info layout and the FrameLayout must exist but are not
                            // kept in the binding; the included bind result is discarded.
                            IncludedLayoutBinding.bind(toolbarInfoInclude);
                            i = 2131362776;
                            FrameLayout toolbarInfoLayout = (FrameLayout) ViewFinder.findView(rootView2, 2131362776);
                            if (toolbarInfoLayout != null) {
                                i = 2131363648;
                                TextView titleView2 = (TextView) ViewFinder.findView(rootView2, 2131363648);
                                if (titleView2 != null) {
                                    i = 2131363652;
                                    AppBarLayout appBarLayout2 = (AppBarLayout) ViewFinder.findView(rootView2, 2131363652);
                                    if (appBarLayout2 != null) {
                                        // The root is cast to ConstraintLayout, so bind needs a
                                        // root of that type as well as all the ids above.
                                        return new ContentLayoutBinding((ConstraintLayout) rootView2, subtitleView2, dividerView2, toolbarBinding2, recyclerView2, titleView2, appBarLayout2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
        return null;
    }
}
